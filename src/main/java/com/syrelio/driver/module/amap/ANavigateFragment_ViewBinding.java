package com.syrelio.driver.module.amap;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.syrelio.driver.R;

public class ANavigateFragment_ViewBinding implements Unbinder {
  private ANavigateFragment target;

  @UiThread
  public ANavigateFragment_ViewBinding(ANavigateFragment target, View source) {
    this.target = target;

    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    target.mNextTurnTipView = Utils.findRequiredViewAsType(source, R.id.view_turn_trip, "field 'mNextTurnTipView'", NextTurnTipView.class);
    target.mCrossDisplayView = Utils.findRequiredViewAsType(source, R.id.view_cross_display, "field 'mCrossDisplayView'", ZoomInIntersectionView.class);
    target.mRlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'mRlNavigation'", RelativeLayout.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.navi_tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvRoad = Utils.findRequiredViewAsType(source, R.id.navi_tv_road, "field 'mTvRoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ANavigateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mNextTurnTipView = null;
    target.mCrossDisplayView = null;
    target.mRlNavigation = null;
    target.mTvDistance = null;
    target.mTvRoad = null;
  }
}
