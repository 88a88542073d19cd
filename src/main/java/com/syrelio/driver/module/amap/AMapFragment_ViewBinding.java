/*
 * Binds the map view field of an AMapFragment and clears it again.
 */
package com.syrelio.driver.module.amap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syrelio.driver.R;

public class AMapFragment_ViewBinding implements Unbinder {
  private AMapFragment target;

  @UiThread
  public AMapFragment_ViewBinding(AMapFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with id map_view, or if that view is not a
    // MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMapFragment target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
