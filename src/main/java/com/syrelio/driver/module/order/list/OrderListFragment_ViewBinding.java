/*
 * Looks up the fragment's views by id in the inflated root and writes them into its
 * package-visible fields, then clears them on unbind. Because each field is written directly, the
 * fragment's fields must stay non-private and in this package.
 */
package com.syrelio.driver.module.order.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    // Kept so unbind can reach the same fragment later.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout change fails at bind time instead of
    // causing a null later.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the old view tree be collected; after unbind these fields are
    // null and must not be used.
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
  }
}
