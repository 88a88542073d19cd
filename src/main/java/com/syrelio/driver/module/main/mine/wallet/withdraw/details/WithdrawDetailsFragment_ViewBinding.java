package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class WithdrawDetailsFragment_ViewBinding implements Unbinder {
  private WithdrawDetailsFragment target;

  @UiThread
  public WithdrawDetailsFragment_ViewBinding(WithdrawDetailsFragment target, View source) {
    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'mTvStatue'", TextView.class);
    target.mTvCollectType = Utils.findRequiredViewAsType(source, R.id.tv_collect_type, "field 'mTvCollectType'", TextView.class);
    target.mTvCollectAccount = Utils.findRequiredViewAsType(source, R.id.tv_collect_account, "field 'mTvCollectAccount'", TextView.class);
    target.mTvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'mTvPoundage'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvStatue = null;
    target.mTvCollectType = null;
    target.mTvCollectAccount = null;
    target.mTvPoundage = null;
    target.mTvDate = null;
    target.mTvRemark = null;
  }
}
