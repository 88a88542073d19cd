/*
 * Binds VolumeFragment's views from an inflated layout, routes clicks on the two option rows to
 * onClick, and undoes all of this in unbind. The constructor looks up each id in source and fails
 * if a view is missing or has the wrong type. The two clickable rows are kept in fields so that
 * unbind can detach their listeners. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class VolumeFragment_ViewBinding implements Unbinder {
  private VolumeFragment target;

  private View systemVolumeView;

  private View immobilizationVolumeView;

  @UiThread
  public VolumeFragment_ViewBinding(final VolumeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_system_volume, "field 'mRlSystemVolume' and method 'onClick'");
    target.mRlSystemVolume = Utils.castView(view, R.id.rl_system_volume, "field 'mRlSystemVolume'", RelativeLayout.class);
    systemVolumeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset is posted back
    // to the main thread, so quick taps don't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvSystemVolume = Utils.findRequiredViewAsType(source, R.id.tv_system_volume, "field 'mTvSystemVolume'", TextView.class);
    target.mIvHook1 = Utils.findRequiredViewAsType(source, R.id.iv_hook1, "field 'mIvHook1'", ImageView.class);
    // The same view variable is reused; the first row is already saved in systemVolumeView, so
    // overwriting it here loses nothing.
    view = Utils.findRequiredView(source, R.id.rl_immobilization_volume, "field 'mRlImmobilizationVolume' and method 'onClick'");
    target.mRlImmobilizationVolume = Utils.castView(view, R.id.rl_immobilization_volume, "field 'mRlImmobilizationVolume'", RelativeLayout.class);
    immobilizationVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvImmobilizationVolume = Utils.findRequiredViewAsType(source, R.id.tv_immobilization_volume, "field 'mTvImmobilizationVolume'", TextView.class);
    target.mIvHook2 = Utils.findRequiredViewAsType(source, R.id.iv_hook2, "field 'mIvHook2'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields is what makes a repeated unbind fail at the
    // check above.
    this.target = null;

    target.mRlSystemVolume = null;
    target.mTvSystemVolume = null;
    target.mIvHook1 = null;
    target.mRlImmobilizationVolume = null;
    target.mTvImmobilizationVolume = null;
    target.mIvHook2 = null;
    target.mSeekBar = null;

    // The anonymous listeners capture the target, so detaching them keeps the rows from holding on
    // to the fragment.
    systemVolumeView.setOnClickListener(null);
    systemVolumeView = null;
    immobilizationVolumeView.setOnClickListener(null);
    immobilizationVolumeView = null;
  }
}
