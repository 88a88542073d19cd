// Stands in for the AMap SDK: builds camera moves (centre, zoom, fitting bounds into the view).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    /** Centres the bounds and picks the largest zoom (Web Mercator, 256 px tiles) that fits them inside the padding. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate((c, w, h) -> {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            int width = w - left - right, height = h - top - bottom;
            if (width <= 0 || height <= 0) return new CameraPosition(centre, c.zoom, c.tilt, c.bearing);
            double dx = (ne.longitude - sw.longitude) / 360, dy = mercatorY(sw.latitude) - mercatorY(ne.latitude);
            double zoom = Math.log(Math.min(width / (256 * dx), height / (256 * dy))) / Math.log(2);
            return new CameraPosition(centre, (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), c.tilt, c.bearing);
        });
    }

    private static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
