/*
 * Looks up views in a fragment's layout by resource id and stores them in that fragment's fields.
 * A required view that is missing, or has the wrong type, fails the bind with an error whose
 * message names the field. Four of the views also get debounced click listeners, and each one
 * forwards to the fragment's single onClick method. The binder keeps its own references to those
 * four views. When unbind runs, it clears the fragment's fields and the listeners, and it can
 * succeed only once per binding.
 */
package com.syrelio.driver.module.order.ongoing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.DotView;
import com.syrelio.driver.widget.ImageSelector;
import com.syrelio.driver.widget.SlideView;
import com.zenmevex.view.HeadView;

public class OrderOngoingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private OrderOngoingFragment target;

  /**
   * Held separately from the fragment's field so unbind can still remove this view's listener
   * after it has nulled the fragment's fields.
   */
  private View viewIsTraffic;

  private View viewCarType;

  private View viewContact;

  private View viewCallPax;

  @UiThread
  public OrderOngoingFragment_ViewBinding(final OrderOngoingFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mLlSideMenu = Utils.findRequiredViewAsType(source, R.id.ll_side_menu, "field 'mLlSideMenu'", LinearLayout.class);
    // The description names both the field and the onClick method, so a missing view's error
    // message points at both bindings.
    view = Utils.findRequiredView(source, R.id.ongoing_ll_is_traffic, "field 'mLlOnGoingIsTraffic' and method 'onClick'");
    target.mLlOnGoingIsTraffic = Utils.castView(view, R.id.ongoing_ll_is_traffic, "field 'mLlOnGoingIsTraffic'", LinearLayout.class);
    viewIsTraffic = view;
    // The debouncing listener suppresses rapid repeat taps, so one gesture does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this handler, so the fragment's onClick must branch on
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.mSelOnGoingIsTraffic = Utils.findRequiredViewAsType(source, R.id.ongoing_sel_is_traffic, "field 'mSelOnGoingIsTraffic'", ImageSelector.class);
    view = Utils.findRequiredView(source, R.id.ongoing_ll_car_type, "field 'mLlOnGoingCarType' and method 'onClick'");
    target.mLlOnGoingCarType = Utils.castView(view, R.id.ongoing_ll_car_type, "field 'mLlOnGoingCarType'", LinearLayout.class);
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSelOnGoingCarType = Utils.findRequiredViewAsType(source, R.id.ongoing_sel_car_type, "field 'mSelOnGoingCarType'", ImageSelector.class);
    view = Utils.findRequiredView(source, R.id.ongoing_ll_contact, "field 'mLlOnGoingContact' and method 'onClick'");
    target.mLlOnGoingContact = Utils.castView(view, R.id.ongoing_ll_contact, "field 'mLlOnGoingContact'", LinearLayout.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlOnGoingAddress = Utils.findRequiredViewAsType(source, R.id.ongoing_ll_address, "field 'mLlOnGoingAddress'", LinearLayout.class);
    target.mOnGoingDotView = Utils.findRequiredViewAsType(source, R.id.ongoing_dot_view, "field 'mOnGoingDotView'", DotView.class);
    target.mTvOnGoingAddress = Utils.findRequiredViewAsType(source, R.id.ongoing_tv_address, "field 'mTvOnGoingAddress'", TextView.class);
    target.mLlOnGoingInfo = Utils.findRequiredViewAsType(source, R.id.ongoing_ll_ongoing_info, "field 'mLlOnGoingInfo'", LinearLayout.class);
    target.mTvOnGoingInfo = Utils.findRequiredViewAsType(source, R.id.ongoing_tv_ongoing_info, "field 'mTvOnGoingInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ongoing_tv_call_pax, "field 'mTvOnGoingCallPax' and method 'onClick'");
    target.mTvOnGoingCallPax = Utils.castView(view, R.id.ongoing_tv_call_pax, "field 'mTvOnGoingCallPax'", TextView.class);
    viewCallPax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSlOnGoingSlideView = Utils.findRequiredViewAsType(source, R.id.ongoing_slide_view, "field 'mSlOnGoingSlideView'", SlideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before nulling the field; a second unbind call then finds null
    // and throws.
    OrderOngoingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding views after its layout is gone.
    target.mHeadView = null;
    target.mLlSideMenu = null;
    target.mLlOnGoingIsTraffic = null;
    target.mSelOnGoingIsTraffic = null;
    target.mLlOnGoingCarType = null;
    target.mSelOnGoingCarType = null;
    target.mLlOnGoingContact = null;
    target.mLlOnGoingAddress = null;
    target.mOnGoingDotView = null;
    target.mTvOnGoingAddress = null;
    target.mLlOnGoingInfo = null;
    target.mTvOnGoingInfo = null;
    target.mTvOnGoingCallPax = null;
    target.mSlOnGoingSlideView = null;

    // Each listener captures the fragment, so removing it breaks the reference from the view back
    // to the fragment.
    viewIsTraffic.setOnClickListener(null);
    viewIsTraffic = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewCallPax.setOnClickListener(null);
    viewCallPax = null;
  }
}
