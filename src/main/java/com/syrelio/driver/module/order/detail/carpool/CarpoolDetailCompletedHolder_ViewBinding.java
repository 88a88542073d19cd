/*
 * Connects CarpoolDetailCompletedHolder to its layout. The constructor looks up each view by id,
 * stores it in the holder's matching field, and routes clicks on tvTag1, tvTag2, ivParcel and
 * tv_price_detail to the holder's onClick. unbind undoes this by setting the holder's view fields
 * to null and removing the four click listeners. It may run only once, and afterwards the holder's
 * view fields are null.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;

public class CarpoolDetailCompletedHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CarpoolDetailCompletedHolder target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  private View tvTag1View;

  private View tvTag2View;

  private View ivParcelView;

  private View priceDetailView;

  @UiThread
  public CarpoolDetailCompletedHolder_ViewBinding(final CarpoolDetailCompletedHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    // findRequiredView followed by castView does the same lookup in two steps, keeping the plain
    // view so a click listener can be attached.
    View view = Utils.findRequiredView(source, R.id.tvTag1, "field 'tvTag1' and method 'onClick'");
    target.tvTag1 = Utils.castView(view, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    tvTag1View = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTag2, "field 'tvTag2' and method 'onClick'");
    target.tvTag2 = Utils.castView(view, R.id.tvTag2, "field 'tvTag2'", TextView.class);
    tvTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPasList = Utils.findRequiredViewAsType(source, R.id.ll_pas_list, "field 'mLlPasList'", LinearLayout.class);
    target.mRvPasList = Utils.findRequiredViewAsType(source, R.id.rv_pas_list, "field 'mRvPasList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivParcel, "field 'ivParcel' and method 'onClick'");
    target.ivParcel = Utils.castView(view, R.id.ivParcel, "field 'ivParcel'", CircleImageView.class);
    ivParcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_price_detail has no field in the holder; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_price_detail, "method 'onClick'");
    priceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarpoolDetailCompletedHolder target = this.target;
    // A second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the holder no longer refers to the layout's
    // views.
    target.mTvOrderNo = null;
    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mTvPerson = null;
    target.mTvLeave = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
    target.mLlCancel = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.mLlPasList = null;
    target.mRvPasList = null;
    target.ivParcel = null;

    // Removing the listeners drops their references to the holder, which each anonymous listener
    // captured.
    tvTag1View.setOnClickListener(null);
    tvTag1View = null;
    tvTag2View.setOnClickListener(null);
    tvTag2View = null;
    ivParcelView.setOnClickListener(null);
    ivParcelView = null;
    priceDetailView.setOnClickListener(null);
    priceDetailView = null;
  }
}
