// Stands in for the AMap SDK: the device position that location fixes, the my-location layer and GPS
// navigation report. A run sets it with -Damap.lat / -Damap.lng, a test with Position.set.
package com.amap.api.standin;

import com.amap.api.maps.model.LatLng;

public final class Position {
    /** Average driving speed of the stand-in's routes and navigation: 40 km/h, in m/s. */
    public static final double AVERAGE_SPEED = 40 / 3.6;

    // Default: a point in Xiamen (the app's own fallback position), a city of the places table.
    private static LatLng current = new LatLng(Double.parseDouble(System.getProperty("amap.lat", "24.487662")),
            Double.parseDouble(System.getProperty("amap.lng", "118.104384")));

    private Position() {
    }

    public static synchronized void set(double latitude, double longitude) {
        current = new LatLng(latitude, longitude);
    }

    public static synchronized LatLng get() {
        return current;
    }
}
