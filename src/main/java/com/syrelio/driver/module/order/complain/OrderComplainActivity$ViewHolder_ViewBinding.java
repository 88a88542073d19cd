/*
 * Butter Knife binding for the activity's footer ViewHolder. The constructor finds the submit
 * button and the two result TextViews under the given root view and writes them into the holder.
 * unbind clears them again, and it may run only once.
 */
package com.syrelio.driver.module.order.complain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class OrderComplainActivity$ViewHolder_ViewBinding implements Unbinder {
  private OrderComplainActivity.ViewHolder target;

  @UiThread
  public OrderComplainActivity$ViewHolder_ViewBinding(OrderComplainActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type; the quoted field name
    // only feeds that error message.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvResultTag = Utils.findRequiredViewAsType(source, R.id.tv_result_tag, "field 'mTvResultTag'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderComplainActivity.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvSubmit = null;
    target.mTvResultTag = null;
    target.mTvResult = null;
  }
}
