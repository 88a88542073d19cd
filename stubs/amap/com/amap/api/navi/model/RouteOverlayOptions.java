// Stands in for the AMap SDK: how a navigation view draws its route.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class RouteOverlayOptions {
    private Bitmap passRoute;

    public void setPassRoute(Bitmap passRoute) {
        this.passRoute = passRoute;
    }
}
