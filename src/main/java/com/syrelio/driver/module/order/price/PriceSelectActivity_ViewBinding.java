/*
 * Binds the payment-choice activity's header, price text and cash-received text to their views.
 * Clicks on the cash, online and pay-detail views all go to the activity's single onClick. Each
 * clickable view is kept so unbind can clear its listener after the activity fields are nulled.
 * Unbind may be called only once.
 */
package com.syrelio.driver.module.order.price;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

public class PriceSelectActivity_ViewBinding implements Unbinder {
  private PriceSelectActivity target;

  private View receivedCashView;

  private View receivedOnlineView;

  private View payDetailView;

  @UiThread
  public PriceSelectActivity_ViewBinding(PriceSelectActivity target) {
    // Uses the window's decor view, so ids are searched across the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceSelectActivity_ViewBinding(final PriceSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_received_cash, "field 'mTvReceivedCash' and method 'onClick'");
    target.mTvReceivedCash = Utils.castView(view, R.id.tv_received_cash, "field 'mTvReceivedCash'", TextView.class);
    receivedCashView = view;
    // Every click listener forwards to the same onClick, which dispatches on the view id; the
    // debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The online and detail views have no activity field; they are looked up only to attach a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_received_online, "method 'onClick'");
    receivedOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_detail, "method 'onClick'");
    payDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceSelectActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mTvPrice = null;
    target.mTvReceivedCash = null;

    // Clearing each listener releases the anonymous class's reference to the activity.
    receivedCashView.setOnClickListener(null);
    receivedCashView = null;
    receivedOnlineView.setOnClickListener(null);
    receivedOnlineView = null;
    payDetailView.setOnClickListener(null);
    payDetailView = null;
  }
}
