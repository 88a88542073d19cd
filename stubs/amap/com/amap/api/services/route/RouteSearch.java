// Stands in for the AMap SDK: drive route search. The route runs in straight lines (one step each)
// from the start through the passed-by points to the end; its distance comes from
// AMapUtils.calculateLineDistance and its duration from the average speed (standin.Position). The
// answer comes on the main looper with code 1000 (1901 without start or end).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.standin.Position;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query == null || query.fromAndTo == null ? null : query.fromAndTo.from;
        LatLonPoint to = query == null || query.fromAndTo == null ? null : query.fromAndTo.to;
        List<LatLonPoint> points = new ArrayList<>();
        points.add(from);
        if (query != null && query.passedByPoints != null) points.addAll(query.passedByPoints);
        points.add(to);
        handler.post(() -> {
            if (listener == null) return;
            if (from == null || to == null) {
                listener.onDriveRouteSearched(null, 1901);
                return;
            }
            float distance = 0;
            List<DriveStep> steps = new ArrayList<>();
            for (int i = 0; i + 1 < points.size(); i++) {
                distance += AMapUtils.calculateLineDistance(latLng(points.get(i)), latLng(points.get(i + 1)));
                steps.add(new DriveStep(Arrays.asList(points.get(i), points.get(i + 1))));
            }
            DrivePath path = new DrivePath(distance, Math.round(distance / Position.AVERAGE_SPEED), steps);
            listener.onDriveRouteSearched(new DriveRouteResult(from, to, Collections.singletonList(path), query), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
