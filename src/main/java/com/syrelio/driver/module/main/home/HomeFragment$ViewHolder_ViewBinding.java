/*
 * Binds the home header's views onto HomeFragment's inner ViewHolder. The constructor looks up
 * each view by resource id inside the inflated header layout and stores it in the matching holder
 * field. unbind later clears those fields. Utils.findRequiredView and findRequiredViewAsType throw
 * if an id is missing or the view has the wrong type, and the error message names the field.
 * unbind may run only once; a second call throws because the target is already null.
 */
package com.syrelio.driver.module.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class HomeFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings have been cleared.
   */
  private HomeFragment.ViewHolder target;

  @UiThread
  public HomeFragment$ViewHolder_ViewBinding(HomeFragment.ViewHolder target, View source) {
    this.target = target;

    // Plain View lookup with no cast; the holder only sets a click listener on it.
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
    target.mTvTopInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'mTvTopInfo'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvLeftTag = Utils.findRequiredViewAsType(source, R.id.tv_left_tag, "field 'mTvLeftTag'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvRightTag = Utils.findRequiredViewAsType(source, R.id.tv_right_tag, "field 'mTvRightTag'", TextView.class);
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mTvOrderPool = Utils.findRequiredViewAsType(source, R.id.tv_order_pool, "field 'mTvOrderPool'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlHomeHeatMap = Utils.findRequiredViewAsType(source, R.id.home_heatmap, "field 'mLlHomeHeatMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated unbind fails at the
    // check above instead of running again.
    this.target = null;

    target.mLayoutTop = null;
    target.mTvTopInfo = null;
    target.mTvLeft = null;
    target.mTvLeftTag = null;
    target.mTvRight = null;
    target.mTvRightTag = null;
    target.mSpace = null;
    target.mTvOrderPool = null;
    target.mRecyclerView = null;
    target.mLlHomeHeatMap = null;
  }
}
