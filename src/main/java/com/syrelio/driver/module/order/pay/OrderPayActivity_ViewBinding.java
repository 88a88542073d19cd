/*
 * Connects OrderPayActivity's annotated fields and its onClick handler to views in a layout. The
 * constructor looks up each view by id and assigns the typed fields. It also attaches a debouncing
 * listener that forwards to target.onClick on each of the five clickable views, and unbind()
 * reverses all of it. The binding keeps its own references to the clickable views so their
 * listeners can be cleared after the activity's fields are nulled.
 */
package com.syrelio.driver.module.order.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View layoutWechatView;

  private View layoutBalanceView;

  private View layoutAlipayView;

  private View closeView;

  private View backgroundView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when an id is absent, and the quoted
    // description names the field or method that needed it. castView throws in the same way if the
    // view has the wrong type.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'mLayoutWechat' and method 'onClick'");
    target.mLayoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'mLayoutWechat'", LinearLayout.class);
    layoutWechatView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, which limits duplicate onClick calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewWeipay = Utils.findRequiredView(source, R.id.view_weipay, "field 'mViewWeipay'");
    view = Utils.findRequiredView(source, R.id.layout_balance, "field 'mLayoutBalance' and method 'onClick'");
    target.mLayoutBalance = Utils.castView(view, R.id.layout_balance, "field 'mLayoutBalance'", LinearLayout.class);
    layoutBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewBalance = Utils.findRequiredView(source, R.id.view_balance, "field 'mViewBalance'");
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'mLayoutAlipay' and method 'onClick'");
    target.mLayoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'mLayoutAlipay'", LinearLayout.class);
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
    backgroundView = view;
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
    OrderPayActivity target = this.target;
    // A second unbind() throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mHint = null;
    target.mLayoutWechat = null;
    target.mViewWeipay = null;
    target.mLayoutBalance = null;
    target.mViewBalance = null;
    target.mLayoutAlipay = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // just cleared and the close and background views have no activity field at all.
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
    layoutBalanceView.setOnClickListener(null);
    layoutBalanceView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
