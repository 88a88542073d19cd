/*
 * Binds the title, detail and tag TextViews of OrderCancelActivity.ViewHolder by looking up each
 * id under the given root view, and clears them again in unbind. The constructor fills the fields.
 * unbind may run only once, because it nulls its own target reference first and a second call
 * throws IllegalStateException.
 */
package com.syrelio.driver.module.order.cancel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class OrderCancelActivity$ViewHolder_ViewBinding implements Unbinder {
  private OrderCancelActivity.ViewHolder target;

  @UiThread
  public OrderCancelActivity$ViewHolder_ViewBinding(OrderCancelActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or has another view type, and
    // the quoted field name goes into that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDetail = null;
    target.mTvTag = null;
  }
}
