/*
 * Connects DutyFragment's annotated view fields and its setting-button click to the views of an
 * inflated layout. The constructor does all the lookups, and ButterKnife.bind in
 * DutyFragment.onCreateView creates it. unbind nulls those fields and removes the listener, and it
 * may run only once.
 */
package com.syrelio.driver.module.main.duty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.loadingview.RingLoading;

public class DutyFragment_ViewBinding implements Unbinder {
  private DutyFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the setting view.
   */
  private View settingView;

  @UiThread
  public DutyFragment_ViewBinding(final DutyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the layout lacks the id, instead
    // of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    settingView = view;
    // The debouncing listener swallows taps that follow too closely, so a fast double tap on the
    // setting button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOffDuty = Utils.findRequiredViewAsType(source, R.id.tv_off_duty, "field 'mTvOffDuty'", TextView.class);
    target.mTvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'mTvOnDuty'", TextView.class);
    target.mRingLoading = Utils.findRequiredViewAsType(source, R.id.ring_loading, "field 'mRingLoading'", RingLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DutyFragment target = this.target;
    // A second unbind throws, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSetting = null;
    target.mTvOffDuty = null;
    target.mTvOnDuty = null;
    target.mRingLoading = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
