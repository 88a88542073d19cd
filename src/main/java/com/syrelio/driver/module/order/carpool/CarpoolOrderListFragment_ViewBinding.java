/*
 * Generated ButterKnife binding that copies the fragment's order-list views out of an inflated
 * layout into the fragment's fields and later clears them. The constructor looks up every view by
 * resource id and casts it to the field's type. unbind must be called once, after which the
 * fragment holds no references to the layout's views.
 */
package com.syrelio.driver.module.order.carpool;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

/**
 * Holds the fragment only between construction and unbind, so the binding itself can tell whether
 * it has already been cleared.
 */
public class CarpoolOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still live.
   */
  private CarpoolOrderListFragment target;

  @UiThread
  public CarpoolOrderListFragment_ViewBinding(CarpoolOrderListFragment target, View source) {
    // The target is stored first so that unbind can later reach the same fragment whose fields are
    // filled below.
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from
    // source or the view has another type, so a layout change shows up at bind time rather than as
    // a later null.
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mLayoutToday = Utils.findRequiredViewAsType(source, R.id.fl_today, "field 'mLayoutToday'", FrameLayout.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mLayoutWeek = Utils.findRequiredViewAsType(source, R.id.fl_week, "field 'mLayoutWeek'", FrameLayout.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mLayoutMonth = Utils.findRequiredViewAsType(source, R.id.fl_month, "field 'mLayoutMonth'", FrameLayout.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'mLayoutAll'", FrameLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_unpaid_order_number = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_order_number, "field 'tv_unpaid_order_number'", TextView.class);
    target.tv_unpaid_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_order_amount, "field 'tv_unpaid_order_amount'", TextView.class);
    target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    // This field is bound as a plain View with no cast, so any view type under this id is
    // accepted.
    target.ll_noData = Utils.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is nulled before the fragment's fields are cleared.
    CarpoolOrderListFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled so the fragment no longer holds the
    // detached views.
    target.mTvEmpty = null;
    target.mXRecyclerView = null;
    target.mLayoutToday = null;
    target.mTvToday = null;
    target.mLayoutWeek = null;
    target.mTvWeek = null;
    target.mLayoutMonth = null;
    target.mTvMonth = null;
    target.mLayoutAll = null;
    target.mTvAll = null;
    target.tv_order_number = null;
    target.tv_order_amount = null;
    target.tv_unpaid_order_number = null;
    target.tv_unpaid_order_amount = null;
    target.tv_select_date = null;
    target.ll_noData = null;
  }
}
