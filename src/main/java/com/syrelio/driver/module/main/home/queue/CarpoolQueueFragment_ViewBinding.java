/*
 * Wires a CarpoolQueueFragment to its layout: three queue TextViews plus a loading ring are looked
 * up by ID and stored in the fragment's fields, and clicks on the three TextViews all go to the
 * fragment's single onClick handler. The binder keeps its own reference to each clickable view so
 * unbind can detach the listeners after the fragment's fields have been cleared.
 */
package com.syrelio.driver.module.main.home.queue;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.loadingview.RingLoading;

public class CarpoolQueueFragment_ViewBinding implements Unbinder {
  private CarpoolQueueFragment fragment;

  private View queueView;

  private View offQueueView;

  private View onQueueView;

  @UiThread
  public CarpoolQueueFragment_ViewBinding(final CarpoolQueueFragment target, View source) {
    this.fragment = target;

    View view;
    // findRequiredView throws if the ID is absent from the source hierarchy, so a layout without
    // tv_queue fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_queue, "field 'mTvQueue' and method 'onClick'");
    target.mTvQueue = Utils.castView(view, R.id.tv_queue, "field 'mTvQueue'", TextView.class);
    queueView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which then
    // tells the three views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_queue, "field 'mTvOffQueue' and method 'onClick'");
    target.mTvOffQueue = Utils.castView(view, R.id.tv_off_queue, "field 'mTvOffQueue'", TextView.class);
    offQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_queue, "field 'mTvOnQueue' and method 'onClick'");
    target.mTvOnQueue = Utils.castView(view, R.id.tv_on_queue, "field 'mTvOnQueue'", TextView.class);
    onQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading ring gets no click listener, so no local reference is kept for it.
    target.mRingLoading = Utils.findRequiredViewAsType(source, R.id.ring_loading, "field 'mRingLoading'", RingLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarpoolQueueFragment target = this.fragment;
    // Clearing fragment first makes a second unbind call throw instead of touching views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mTvQueue = null;
    target.mTvOffQueue = null;
    target.mTvOnQueue = null;
    target.mRingLoading = null;

    // Listeners are removed through the binder's own references because the fragment fields were
    // nulled just above.
    queueView.setOnClickListener(null);
    queueView = null;
    offQueueView.setOnClickListener(null);
    offQueueView = null;
    onQueueView.setOnClickListener(null);
    onQueueView = null;
  }
}
