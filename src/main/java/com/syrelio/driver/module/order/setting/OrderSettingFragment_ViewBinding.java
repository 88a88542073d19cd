/*
 * Binds the fragment's annotated view fields and its click handler to views in the inflated
 * layout. The constructor looks up each required view by id and type, and it throws when an id is
 * missing or a view has the wrong type. It then routes taps on tv_complete through a debouncing
 * listener to the fragment's onClick. unbind reverses this by nulling every field and removing the
 * listener, and it may run only once.
 */
package com.syrelio.driver.module.order.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.SwitchView;
import com.syrelio.driver.widget.select.SelectView;
import com.syrelio.driver.widget.slide.SlideSwitch;

public class OrderSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private OrderSettingFragment target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View completeView;

  @UiThread
  public OrderSettingFragment_ViewBinding(final OrderSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the error message, so a failure shows which field's view
    // could not be found.
    target.mSsConfig = Utils.findRequiredViewAsType(source, R.id.ss_config, "field 'mSsConfig'", SlideSwitch.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mLayoutTag'", LinearLayout.class);
    target.mSvAddress = Utils.findRequiredViewAsType(source, R.id.sv_address, "field 'mSvAddress'", SelectView.class);
    target.mSvStart = Utils.findRequiredViewAsType(source, R.id.sv_start, "field 'mSvStart'", SelectView.class);
    target.mSvEnd = Utils.findRequiredViewAsType(source, R.id.sv_end, "field 'mSvEnd'", SelectView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.belvavik.driver.R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tvListen, "field 'tvListen'", TextView.class);
    target.llListen = Utils.findRequiredViewAsType(source, R.id.llListen, "field 'llListen'", LinearLayout.class);
    target.switchListen = Utils.findRequiredViewAsType(source, R.id.switchListen, "field 'switchListen'", SwitchView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tvWay, "field 'tvWay'", TextView.class);
    target.llWay = Utils.findRequiredViewAsType(source, R.id.llWay, "field 'llWay'", LinearLayout.class);
    target.switchWay = Utils.findRequiredViewAsType(source, R.id.switchWay, "field 'switchWay'", SwitchView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tvStation, "field 'tvStation'", TextView.class);
    target.llStation = Utils.findRequiredViewAsType(source, R.id.llStation, "field 'llStation'", LinearLayout.class);
    target.switchStation = Utils.findRequiredViewAsType(source, R.id.switchStation, "field 'switchStation'", SwitchView.class);
    // The complete button has no field on the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    completeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSettingFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views while the fragment itself
    // may still exist.
    target.mSsConfig = null;
    target.mTvTag = null;
    target.mLayoutTag = null;
    target.mSvAddress = null;
    target.mSvStart = null;
    target.mSvEnd = null;
    target.tvAddress = null;
    target.tvListen = null;
    target.llListen = null;
    target.switchListen = null;
    target.tvWay = null;
    target.llWay = null;
    target.switchWay = null;
    target.tvStation = null;
    target.llStation = null;
    target.switchStation = null;

    // Removing the listener stops the view from holding the fragment through the click callback.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
