/*
 * Binds and releases the three bubble views of ANavigateFragment.DriverBubbleHolder. The
 * constructor looks each view up by id in the inflated bubble layout and stores it in the holder's
 * fields. unbind clears those fields and the stored target.
 */
package com.syrelio.driver.module.amap;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class ANavigateFragment$DriverBubbleHolder_ViewBinding implements Unbinder {
  private ANavigateFragment.DriverBubbleHolder target;

  @UiThread
  public ANavigateFragment$DriverBubbleHolder_ViewBinding(ANavigateFragment.DriverBubbleHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.mTvBubbleMoney = Utils.findRequiredViewAsType(source, R.id.tv_bubble_money, "field 'mTvBubbleMoney'", TextView.class);
    target.mTvBubbleInfo = Utils.findRequiredViewAsType(source, R.id.tv_bubble_info, "field 'mTvBubbleInfo'", TextView.class);
    target.mLlBubbleMoney = Utils.findRequiredViewAsType(source, R.id.ll_bubble_money, "field 'mLlBubbleMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ANavigateFragment.DriverBubbleHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBubbleMoney = null;
    target.mTvBubbleInfo = null;
    target.mLlBubbleMoney = null;
  }
}
