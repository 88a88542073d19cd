package com.syrelio.driver.module.amap.assist;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.syrelio.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: draws one drive path as a line from the start through its steps to the end, and
 * with node icons on a marker where each later step begins. removeFromMap takes off exactly what
 * the last addToMap put on.
 */
public class DrivingRouteOverlay {
    private Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint startPoint, endPoint;
    private boolean nodeIconVisible = true;
    private Polyline polyline;
    private final List<Marker> nodeMarkers = new ArrayList<>();

    /**
     * throughPoints are the waypoints the path was searched with; its steps already pass them.
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = path;
        this.startPoint = start;
        this.endPoint = end;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * Traffic colours need the congestion state of each step, which the path does not carry: the
     * line is drawn in the route colour either way.
     */
    public void setColorfulLine(boolean colorful) {
    }

    public void addToMap() {
        removeFromMap();
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) points.add(toLatLng(startPoint));
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            List<LatLonPoint> stepPoints = steps.get(i).getPolyline();
            for (LatLonPoint point : stepPoints) points.add(toLatLng(point));
            if (nodeIconVisible && i > 0 && !stepPoints.isEmpty()) {
                nodeMarkers.add(aMap.addMarker(new MarkerOptions()
                        .position(toLatLng(stepPoints.get(0)))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(context.getResources(), R.drawable.map_route_node)))));
            }
        }
        if (endPoint != null) points.add(toLatLng(endPoint));
        polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(18)
                .color(context.getResources().getColor(R.color.map_route)));
    }

    public void removeFromMap() {
        if (polyline != null) polyline.remove();
        polyline = null;
        for (Marker marker : nodeMarkers) marker.remove();
        nodeMarkers.clear();
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
