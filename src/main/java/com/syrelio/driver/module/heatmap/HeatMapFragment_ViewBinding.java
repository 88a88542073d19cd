/*
 * Binds the heat map fragment's views to its fields and sends clicks on five of them to its
 * onClick method. The constructor looks up each view by id under the given root, casts it to the
 * field's type and stores it on the fragment. The five clickable views are also kept here so
 * unbind can detach their listeners. unbind may run once per binding: it clears the fragment's
 * fields and listeners and then rejects any later call.
 */
package com.syrelio.driver.module.heatmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.google.android.material.tabs.TabLayout;
import com.syrelio.driver.R;

public class HeatMapFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HeatMapFragment target;

  /**
   * Clickable views are held separately from the fragment's fields, so their listeners can still
   * be removed in unbind after those fields are nulled.
   */
  private View viewIvHeatMapBack;

  private View viewTvHeatMapTraffic;

  private View viewTvHeatMapRefresh;

  private View viewTvHeatMapNavigation;

  private View viewIvHeatMapLocation;

  @UiThread
  public HeatMapFragment_ViewBinding(final HeatMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view under source has this id or the view is of another
    // type; the quoted text names the field in that error.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.heat_map_view, "field 'mAMapNaviView'", AMapNaviView.class);
    view = Utils.findRequiredView(source, R.id.iv_heat_map_back, "field 'mIvHeatMapBack' and method 'onClick'");
    target.mIvHeatMapBack = Utils.castView(view, R.id.iv_heat_map_back, "field 'mIvHeatMapBack'", ImageView.class);
    viewIvHeatMapBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once. All five listeners forward to the same target.onClick, which has to tell the views
    // apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heat_map_traffic, "field 'mTvHeatMapTraffic' and method 'onClick'");
    target.mTvHeatMapTraffic = Utils.castView(view, R.id.tv_heat_map_traffic, "field 'mTvHeatMapTraffic'", TextView.class);
    viewTvHeatMapTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heat_map_refresh, "field 'mTvHeatMapRefrash' and method 'onClick'");
    target.mTvHeatMapRefrash = Utils.castView(view, R.id.tv_heat_map_refresh, "field 'mTvHeatMapRefrash'", TextView.class);
    viewTvHeatMapRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heat_map_navigation, "field 'mTvHeatMapNavigation' and method 'onClick'");
    target.mTvHeatMapNavigation = Utils.castView(view, R.id.tv_heat_map_navigation, "field 'mTvHeatMapNavigation'", TextView.class);
    viewTvHeatMapNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heat_map_location, "field 'mIvHeatMapLocation' and method 'onClick'");
    target.mIvHeatMapLocation = Utils.castView(view, R.id.iv_heat_map_location, "field 'mIvHeatMapLocation'", ImageView.class);
    viewIvHeatMapLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views get no listeners, so unbind only nulls their fields.
    target.mTvNearByTitle = Utils.findRequiredViewAsType(source, R.id.tv_nearby_title, "field 'mTvNearByTitle'", TextView.class);
    target.mTvNearbyContent = Utils.findRequiredViewAsType(source, R.id.tv_nearby_content, "field 'mTvNearbyContent'", TextView.class);
    target.mTvNearByOrder = Utils.findRequiredViewAsType(source, R.id.tv_nearby_order, "field 'mTvNearByOrder'", TextView.class);
    target.mTabChange = Utils.findRequiredViewAsType(source, R.id.tab_change, "field 'mTabChange'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeatMapFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mIvHeatMapBack = null;
    target.mTvHeatMapTraffic = null;
    target.mTvHeatMapRefrash = null;
    target.mTvHeatMapNavigation = null;
    target.mIvHeatMapLocation = null;
    target.mTvNearByTitle = null;
    target.mTvNearbyContent = null;
    target.mTvNearByOrder = null;
    target.mTabChange = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable.
    viewIvHeatMapBack.setOnClickListener(null);
    viewIvHeatMapBack = null;
    viewTvHeatMapTraffic.setOnClickListener(null);
    viewTvHeatMapTraffic = null;
    viewTvHeatMapRefresh.setOnClickListener(null);
    viewTvHeatMapRefresh = null;
    viewTvHeatMapNavigation.setOnClickListener(null);
    viewTvHeatMapNavigation = null;
    viewIvHeatMapLocation.setOnClickListener(null);
    viewIvHeatMapLocation = null;
  }
}
