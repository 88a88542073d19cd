// Stands in for the AMap SDK: trace correction. A query answers, on the main looper, with the given
// points unchanged, their length along the line, and the time spent below 1 m/s between points.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    private static LBSTraceClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("Context is null");
        if (instance == null) instance = new LBSTraceClient();
        return instance;
    }

    public void queryProcessedTrace(int lineId, List<TraceLocation> locations, int coordinateType, TraceListener listener) {
        List<LatLng> points = new ArrayList<>();
        double length = 0, waitingMs = 0;
        for (int i = 0; i < locations.size(); i++) {
            TraceLocation p = locations.get(i);
            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
            if (i == 0) continue;
            float step = AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            long ms = p.getTime() - locations.get(i - 1).getTime();
            length += step;
            if (ms > 0 && step * 1000.0 / ms < 1) waitingMs += ms;
        }
        int distance = (int) length, waitingTime = (int) (waitingMs / 1000);
        handler.post(() -> {
            listener.onTraceProcessing(lineId, 0, points);
            listener.onFinished(lineId, points, distance, waitingTime);
        });
    }

    /** The stand-in records no live trace (startTrace), so there is nothing to stop. */
    public void stopTrace() {
    }

    /** Drops pending answers; the next getInstance makes a new client. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        synchronized (LBSTraceClient.class) {
            if (instance == this) instance = null;
        }
    }
}
