// Stands in for the AMap SDK: the navigator. It calculates straight-line drive routes through the
// given points and, while navigating, reports each second the position (the device position in GPS
// mode, a point moving at the emulator speed in emulator mode) and the distance left.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.standin.Position;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    private static final int EMULATOR = 2;
    /** Error code for a route request without start or end. */
    private static final int INVALID_POINTS = 2;
    /** Guidance ends closer than this to the end, in metres. */
    private static final double ARRIVED_WITHIN = 20;
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable tick = this::tick;
    private List<LatLng> route;
    private AMapNaviPath naviPath;
    private int routeId, naviType, emulatorSpeed = 60, aimlessMode;
    private boolean navigating, paused, aimless, useInnerVoice;
    private double travelled;

    private AMapNavi() {
    }

    /** The navigator; its listeners hear onInitNaviSuccess once the main looper runs after creation. */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        if (instance == null) {
            AMapNavi navi = instance = new AMapNavi();
            navi.handler.post(() -> {
                for (AMapNaviListener l : navi.listeners) l.onInitNaviSuccess();
            });
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance == null) return;
        instance.handler.removeCallbacksAndMessages(null);
        instance.listeners.clear();
        instance = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void setUseInnerVoice(boolean use) {
        useInnerVoice = use;
    }

    public void setEmulatorNaviSpeed(int kmPerHour) {
        emulatorSpeed = kmPerHour;
    }

    /** Route preference code (10 plain, 12 avoid congestion, 13 no highway, 14 no tolls, ... 20). */
    public int strategyConvert(boolean congestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway,
                               boolean multipleRoute) {
        if (prioritiseHighway) return congestion ? 20 : 19;
        if (congestion) return avoidHighway ? (avoidCost ? 18 : 15) : (avoidCost ? 17 : 12);
        return avoidHighway ? (avoidCost ? 16 : 13) : (avoidCost ? 14 : 10);
    }

    /** From the device position. */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        LatLng here = Position.get();
        return calculateDriveRoute(Collections.singletonList(new NaviLatLng(here.latitude, here.longitude)), to, wayPoints, strategy);
    }

    /** Straight lines from the start through the way points to the end; listeners hear the result. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        boolean valid = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        List<LatLng> points = new ArrayList<>();
        for (List<NaviLatLng> part : Arrays.asList(from, wayPoints, to)) {
            if (part != null) for (NaviLatLng p : part) points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        handler.post(() -> {
            if (!valid) {
                for (AMapNaviListener l : listeners) {
                    l.onCalculateRouteFailure(INVALID_POINTS);
                    l.onCalculateRouteFailure(new AMapCalcRouteResult());
                }
                return;
            }
            route = points;
            naviPath = new AMapNaviPath((int) lengthFrom(0));
            int[] ids = {++routeId};
            for (AMapNaviListener l : listeners) {
                l.onCalculateRouteSuccess(ids);
                l.onCalculateRouteSuccess(new AMapCalcRouteResult());
            }
        });
        return valid;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /** type 1: GPS, 2: emulator. */
    public boolean startNavi(int type) {
        if (route == null) return false;
        naviType = type;
        navigating = true;
        paused = false;
        travelled = 0;
        for (AMapNaviListener l : listeners) l.onStartNavi(type);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        return true;
    }

    public void pauseNavi() {
        paused = true;
    }

    public void resumeNavi() {
        paused = false;
    }

    public void stopNavi() {
        navigating = false;
        handler.removeCallbacks(tick);
    }

    public void startAimlessMode(int mode) {
        aimless = true;
        aimlessMode = mode;
    }

    public void stopAimlessMode() {
        aimless = false;
    }

    private void tick() {
        if (!navigating) return;
        if (!paused) {
            boolean emulator = naviType == EMULATOR;
            double speed = emulator ? emulatorSpeed / 3.6 : Position.AVERAGE_SPEED;
            if (emulator) travelled = Math.min(lengthFrom(0), travelled + speed);
            LatLng here = emulator ? pointAt(travelled) : Position.get();
            Pair<Integer, LatLng> nearest = SpatialRelationUtil.calShortestDistancePoint(route, here);
            int next = Math.min(nearest.first + 1, route.size() - 1);
            double toCorner = AMapUtils.calculateLineDistance(here, nearest.second)
                    + AMapUtils.calculateLineDistance(nearest.second, route.get(next));
            double remaining = toCorner + lengthFrom(next);
            NaviInfo info = new NaviInfo((int) remaining, (int) (remaining / speed), (int) toCorner);
            AMapNaviLocation location = new AMapNaviLocation(new NaviLatLng(here.latitude, here.longitude));
            for (AMapNaviListener l : listeners) {
                l.onLocationChange(location);
                l.onNaviInfoUpdate(info);
            }
            if (remaining < ARRIVED_WITHIN) {
                navigating = false;
                for (AMapNaviListener l : listeners) {
                    l.onArriveDestination();
                    if (emulator) l.onEndEmulatorNavi();
                }
                return;
            }
        }
        handler.postDelayed(tick, 1000);
    }

    /** Length of the route from the given point to its end, in metres. */
    private double lengthFrom(int index) {
        double length = 0;
        for (int i = index; i + 1 < route.size(); i++) length += AMapUtils.calculateLineDistance(route.get(i), route.get(i + 1));
        return length;
    }

    private LatLng pointAt(double distance) {
        for (int i = 0; i + 1 < route.size(); i++) {
            LatLng a = route.get(i), b = route.get(i + 1);
            double len = AMapUtils.calculateLineDistance(a, b);
            if (distance <= len && len > 0) {
                double t = distance / len;
                return new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            }
            distance -= len;
        }
        return route.get(route.size() - 1);
    }
}
