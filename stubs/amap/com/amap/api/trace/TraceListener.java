// Stands in for the AMap SDK: receives a processed trace.
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {
    void onRequestFailed(int lineId, String message);

    void onTraceProcessing(int lineId, int index, List<LatLng> points);

    /** distance in metres, waitingTime in seconds. */
    void onFinished(int lineId, List<LatLng> points, int distance, int waitingTime);
}
