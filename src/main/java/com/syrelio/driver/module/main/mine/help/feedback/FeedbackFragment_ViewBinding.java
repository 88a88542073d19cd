/*
 * Connects FeedbackFragment's view fields to the views in an inflated layout and routes taps on
 * the push button to the fragment's onClick. unbind reverses all of this. The binding keeps the
 * fragment and the button between the two calls, and unbind may run only once.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.XScrollView;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View viewBtnPush;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain all six views.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", XScrollView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // The button is found as a plain View and then cast, and that same reference is kept so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'mBtnPush' and method 'onClick'");
    target.mBtnPush = Utils.castView(view, R.id.btn_push, "field 'mBtnPush'", Button.class);
    viewBtnPush = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has passed on, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // target is cleared just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mScrollView = null;
    target.mEtContent = null;
    target.mTvAccount = null;
    target.mBtnPush = null;
    target.mRecyclerView = null;

    viewBtnPush.setOnClickListener(null);
    viewBtnPush = null;
  }
}
