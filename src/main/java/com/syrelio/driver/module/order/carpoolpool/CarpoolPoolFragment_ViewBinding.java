/*
 * Looks up the fragment's RecyclerView and empty-state LinearLayout in the given root view and
 * assigns them to its fields, and unbind clears them. A missing view, or one of the wrong type,
 * makes the constructor throw with a message naming the field.
 */
package com.syrelio.driver.module.order.carpoolpool;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class CarpoolPoolFragment_ViewBinding implements Unbinder {
  private CarpoolPoolFragment target;

  @UiThread
  public CarpoolPoolFragment_ViewBinding(CarpoolPoolFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarpoolPoolFragment target = this.target;
    // Only one unbind is allowed, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlEmpty = null;
  }
}
