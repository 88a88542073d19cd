// Stands in for the AMap SDK: the location client. Once started it delivers a fix of the device
// position (standin.Position) on the main looper at once and then every interval, with speed and
// bearing from its previous fix and the place from the places table.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.model.LatLng;
import com.amap.api.standin.Places;
import com.amap.api.standin.Position;

public class AMapLocationClient {
    /** Accuracy the simulated GPS reports, in metres. */
    private static final float ACCURACY = 5f;
    /** The SDK's cache: the last fix any client delivered. */
    private static AMapLocation lastKnown;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation previous;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("Context is null");
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void onDestroy() {
        handler.removeCallbacks(tick);
        listener = null;
    }

    /** Null until some client has delivered a fix. */
    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    private void deliver() {
        LatLng here = Position.get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(here.latitude);
        fix.setLongitude(here.longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        fix.setAccuracy(ACCURACY);
        long nanos = previous == null ? 0 : fix.getElapsedRealtimeNanos() - previous.getElapsedRealtimeNanos();
        if (nanos > 0 && previous.distanceTo(fix) > 0) {
            fix.setSpeed(previous.distanceTo(fix) * 1e9f / nanos);
            fix.setBearing(previous.bearingTo(fix));
        }
        Places.Place place = Places.nearest(here.latitude, here.longitude);
        fix.province = place.province;
        fix.city = place.city;
        fix.adCode = place.adCode;
        previous = fix;
        lastKnown = fix;
        if (listener != null) listener.onLocationChanged(fix);
        handler.postDelayed(tick, option.interval);
    }
}
