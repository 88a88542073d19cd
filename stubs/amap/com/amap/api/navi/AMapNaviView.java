// Stands in for the AMap SDK: the navigation view, a plain FrameLayout holding its AMap and options.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;

public class AMapNaviView extends FrameLayout {
    public static final int NORTH_UP_MODE = 1;

    private final AMap map = new AMap(this);
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private NextTurnTipView nextTurnTipView;
    private ZoomInIntersectionView zoomInIntersectionView;
    private int lockZoom = 18, naviMode;
    private boolean carLocked = true, resumed;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        viewOptions = options;
    }

    /** The view counts as loaded once the main looper runs after onCreate. */
    public void onCreate(Bundle savedInstanceState) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNaviViewLoaded();
        });
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** Stops the map's my-location reports. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    /** The view keeps no state beyond its fields. */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void recoverLockMode() {
        carLocked = true;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setLazyNextTurnTipView(NextTurnTipView view) {
        nextTurnTipView = view;
    }

    public void setLazyZoomInIntersectionView(ZoomInIntersectionView view) {
        zoomInIntersectionView = view;
    }

    public void setLockZoom(int zoom) {
        lockZoom = zoom;
    }

    public void setNaviMode(int mode) {
        naviMode = mode;
    }
}
