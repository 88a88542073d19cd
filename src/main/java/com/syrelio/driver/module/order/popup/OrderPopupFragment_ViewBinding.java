/*
 * Binds the views of an order popup layout to fields of an OrderPopupFragment and routes its
 * clickable views to that fragment's single onClick handler. The constructor looks up each view in
 * the given root with ButterKnife's Utils helpers. It stores each view on the target, and stores
 * each clickable view in a private field here as well, so its listener can later be removed.
 * unbind reverses this: it clears the fragment's view fields, removes every click listener and
 * drops the target, and it may run only once per binding.
 */
package com.syrelio.driver.module.order.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleTextView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class OrderPopupFragment_ViewBinding implements Unbinder {
  private OrderPopupFragment target;

  /**
   * The six View fields keep the clickable views themselves, including the close and location
   * views that have no field on the fragment, so unbind can remove their listeners.
   */
  private View grabView;

  private View ignoreView;

  private View goodsSmallView;

  private View goodsLargeView;

  private View closeView;

  private View locationView;

  @UiThread
  public OrderPopupFragment_ViewBinding(final OrderPopupFragment target, View source) {
    this.target = target;

    target.mSliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'mSliding'", SlidingUpPanelLayout.class);
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'mImgBackground'", ImageView.class);
    View view;
    // The grab view is looked up once as a plain View and then cast, so one lookup serves both the
    // fragment field and the click listener; the same pattern repeats for each clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onClick'");
    target.mTvGrab = Utils.castView(view, R.id.tv_grab, "field 'mTvGrab'", TextView.class);
    grabView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the first has
    // been handled on the main thread, so a quick double tap on grab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick, so the fragment must tell the views
        // apart by the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore' and method 'onClick'");
    target.mTvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
    ignoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgTriangle = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'mImgTriangle'", ImageView.class);
    target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'mLayoutMap'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    // These four ids come from com.belvavik.driver.R instead of this package's R, so they must be
    // declared in that package's resources.
    target.tvStartSpecial = Utils.findRequiredViewAsType(source, com.belvavik.driver.R.id.tvStartSpecial, "field 'tvStartSpecial'", CircleTextView.class);
    target.tvStartPoint = Utils.findRequiredViewAsType(source, com.belvavik.driver.R.id.tvStartPoint, "field 'tvStartPoint'", CircleTextView.class);
    target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.tvEndSpecial = Utils.findRequiredViewAsType(source, com.belvavik.driver.R.id.tvEndSpecial, "field 'tvEndSpecial'", CircleTextView.class);
    target.tvEndPoint = Utils.findRequiredViewAsType(source, com.belvavik.driver.R.id.tvEndPoint, "field 'tvEndPoint'", CircleTextView.class);
    target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
    target.mTvTagOthers = Utils.findRequiredViewAsType(source, R.id.tv_tag_others, "field 'mTvTagOthers'", TextView.class);
    target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvSeatNum = Utils.findRequiredViewAsType(source, R.id.tv_seatNum, "field 'mTvSeatNum'", TextView.class);
    target.mImgPanel = Utils.findRequiredViewAsType(source, R.id.img_panel, "field 'mImgPanel'", ImageView.class);
    target.mTvPanel = Utils.findRequiredViewAsType(source, R.id.tv_panel, "field 'mTvPanel'", TextView.class);
    target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'", LinearLayout.class);
    target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'", TextView.class);
    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
    target.mIvTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_popup_title_icon, "field 'mIvTitleIcon'", ImageView.class);
    target.mTvTagType = Utils.findRequiredViewAsType(source, R.id.tv_tag_type, "field 'mTvTagType'", TextView.class);
    target.mTvTagWeight = Utils.findRequiredViewAsType(source, R.id.tv_tag_weight, "field 'mTvTagWeight'", TextView.class);
    target.mTvTagVolume = Utils.findRequiredViewAsType(source, R.id.tv_tag_volume, "field 'mTvTagVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_small, "field 'mIvGoodsSmall' and method 'onClick'");
    target.mIvGoodsSmall = Utils.castView(view, R.id.iv_goods_small, "field 'mIvGoodsSmall'", ImageView.class);
    goodsSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_large, "field 'mIvGoodsLarge' and method 'onClick'");
    target.mIvGoodsLarge = Utils.castView(view, R.id.iv_goods_large, "field 'mIvGoodsLarge'", ImageView.class);
    goodsLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLarge = Utils.findRequiredViewAsType(source, R.id.ll_large, "field 'mLlLarge'", LinearLayout.class);
    // The close and location views are bound for clicks only; the fragment keeps no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    locationView = view;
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
    // The target is copied to a local and the field cleared first, so a second unbind call fails
    // with IllegalStateException instead of clearing twice.
    OrderPopupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // instance lives on; any fragment code that touches these fields after unbind sees null.
    target.mSliding = null;
    target.mImgBackground = null;
    target.mTvGrab = null;
    target.mTvIgnore = null;
    target.mImgTriangle = null;
    target.mLayoutMap = null;
    target.mTvTitle = null;
    target.mTvStart = null;
    target.tvStartSpecial = null;
    target.tvStartPoint = null;
    target.mTvStartDetail = null;
    target.mTvEnd = null;
    target.tvEndSpecial = null;
    target.tvEndPoint = null;
    target.mTvEndDetail = null;
    target.mTvTagOthers = null;
    target.mTvTagPrice = null;
    target.mLayoutMore = null;
    target.mTvMessage = null;
    target.mTvSeatNum = null;
    target.mImgPanel = null;
    target.mTvPanel = null;
    target.mTvFail = null;
    target.mLayoutFail = null;
    target.mTvFailTitle = null;
    target.mTvMile = null;
    target.mIvTitleIcon = null;
    target.mTvTagType = null;
    target.mTvTagWeight = null;
    target.mTvTagVolume = null;
    target.mIvGoodsSmall = null;
    target.mIvGoodsLarge = null;
    target.mLlLarge = null;

    // Each anonymous listener holds the target, so removing it from a view that may outlive this
    // binding drops that reference as well.
    grabView.setOnClickListener(null);
    grabView = null;
    ignoreView.setOnClickListener(null);
    ignoreView = null;
    goodsSmallView.setOnClickListener(null);
    goodsSmallView = null;
    goodsLargeView.setOnClickListener(null);
    goodsLargeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
