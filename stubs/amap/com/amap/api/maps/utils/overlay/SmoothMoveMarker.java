// Stands in for the AMap SDK: a marker that moves along its points over the total duration.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private static final long STEP_MS = 100;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private BitmapDescriptor descriptor;
    private Marker marker;
    private List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 10;
    private long startedAt;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Stops any move and puts the marker (added on first use) on the first point. */
    public void setPoints(List<LatLng> points) {
        handler.removeCallbacks(step);
        this.points = new ArrayList<>(points);
        if (this.points.isEmpty()) return;
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    public void startSmoothMove() {
        if (marker == null) return;
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(step);
        handler.post(step);
    }

    public Marker getMarker() {
        return marker;
    }

    /** Stops any move and takes the marker off the map. */
    public void destroy() {
        handler.removeCallbacks(step);
        if (marker != null) marker.remove();
        marker = null;
    }

    private void step() {
        double fraction = Math.min(1, (SystemClock.uptimeMillis() - startedAt) / (totalDurationSeconds * 1000.0));
        marker.setPosition(pointAt(fraction));
        if (fraction < 1) handler.postDelayed(step, STEP_MS);
    }

    /** The point at the given fraction of the line's length. */
    private LatLng pointAt(double fraction) {
        double total = 0;
        for (int i = 0; i + 1 < points.size(); i++) total += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
        double left = fraction * total;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            double len = AMapUtils.calculateLineDistance(a, b);
            if (left <= len && len > 0) {
                double t = left / len;
                return new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            }
            left -= len;
        }
        return points.get(points.size() - 1);
    }
}
