/*
 * ButterKnife binding for WithdrawRecordFragment: the constructor looks up the refresh view and
 * the no-data view by id in the inflated layout, and unbind clears both fields again.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.refreshview.ExRefreshView;

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
  private WithdrawRecordFragment target;

  @UiThread
  public WithdrawRecordFragment_ViewBinding(WithdrawRecordFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, so a layout without these views
    // fails at bind time.
    target.mExRefreshView = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'mExRefreshView'", ExRefreshView.class);
    target.ll_noData = Utils.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExRefreshView = null;
    target.ll_noData = null;
  }
}
