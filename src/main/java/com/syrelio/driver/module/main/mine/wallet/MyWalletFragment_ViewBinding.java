/*
 * Connects a MyWalletFragment to its inflated layout; ButterKnife.bind(this, rootView) in the
 * fragment reaches this constructor. The constructor looks up each required view by id, stores it
 * in the fragment's fields, and routes clicks on the five clickable views to target.onClick.
 * unbind clears those fields and listeners again and may run only once.
 */
package com.syrelio.driver.module.main.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class MyWalletFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MyWalletFragment target;

  /**
   * These fields hold the clicked views themselves, not listeners, so that unbind can detach each
   * view's listener.
   */
  private View btnWithdrawalClickListener;
  private View rlBillClickListener;
  private View rlWithdrawalRecordClickListener;
  private View rlSpecificationClickListener;
  private View imgHeadLeftClickListener;

  @UiThread
  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes ButterKnife throw an IllegalStateException
    // whose message uses this field description.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvPoundageTitle = Utils.findRequiredViewAsType(source, R.id.tv_poundage_title, "field 'mTvPoundageTitle'", TextView.class);
    // A view that is both a field and a click target is found once untyped, cast for the field,
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'mBtnWithdrawal' and method 'onClick'");
    target.mBtnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'mBtnWithdrawal'", Button.class);
    btnWithdrawalClickListener = view;
    // The debouncing listener drops a rapid second click, so a double tap does not open the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'mRlBill' and method 'onClick'");
    target.mRlBill = Utils.castView(view, R.id.rl_bill, "field 'mRlBill'", RelativeLayout.class);
    rlBillClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "field 'mRlWithdrawalRecord' and method 'onClick'");
    target.mRlWithdrawalRecord = Utils.castView(view, R.id.rl_withdrawal_record, "field 'mRlWithdrawalRecord'", RelativeLayout.class);
    rlWithdrawalRecordClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specification, "field 'mRlSpecification' and method 'onClick'");
    target.mRlSpecification = Utils.castView(view, R.id.rl_specification, "field 'mRlSpecification'", RelativeLayout.class);
    rlSpecificationClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_head_left has no field in the fragment, only the click handler, so it is looked up
    // solely to attach the listener.
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onClick'");
    imgHeadLeftClickListener = view;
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
    MyWalletFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the fragment keeps no references into this layout.
    target.mSwipeRefreshLayout = null;
    target.mTvBalance = null;
    target.mTvPoundageTitle = null;
    target.mBtnWithdrawal = null;
    target.mRlBill = null;
    target.mRlWithdrawalRecord = null;
    target.mRlSpecification = null;

    // Removing the listeners stops these views from holding anonymous listeners that refer back to
    // the fragment.
    btnWithdrawalClickListener.setOnClickListener(null);
    btnWithdrawalClickListener = null;
    rlBillClickListener.setOnClickListener(null);
    rlBillClickListener = null;
    rlWithdrawalRecordClickListener.setOnClickListener(null);
    rlWithdrawalRecordClickListener = null;
    rlSpecificationClickListener.setOnClickListener(null);
    rlSpecificationClickListener = null;
    imgHeadLeftClickListener.setOnClickListener(null);
    imgHeadLeftClickListener = null;
  }
}
