/*
 * Binds the navigation activity's map view and header view to its fields by id and clears them in
 * unbind. The one-argument constructor searches the whole window through its decor view.
 * findRequiredViewAsType throws if a view is missing or of another type.
 */
package com.syrelio.driver.module.heatmap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

public class MapNavigationActivity_ViewBinding implements Unbinder {
  private MapNavigationActivity target;

  @UiThread
  public MapNavigationActivity_ViewBinding(MapNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapNavigationActivity_ViewBinding(MapNavigationActivity target, View source) {
    this.target = target;

    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.heat_map_navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.heatmap_navi_head, "field 'mHeadView'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapNavigationActivity target = this.target;
    // unbind may run once; a second call fails here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mHeadView = null;
  }
}
