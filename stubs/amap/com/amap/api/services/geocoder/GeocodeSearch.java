// Stands in for the AMap SDK: reverse geocoding against the places table (standin.Places). The point
// gets the district of its nearest place and that district's places as POIs, nearest first; the
// answer comes on the main looper with code 1000 (1901 without a point).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        handler.post(() -> {
            if (listener == null) return;
            if (query == null || query.point == null) {
                listener.onRegeocodeSearched(null, 1901);
                return;
            }
            double lat = query.point.getLatitude(), lng = query.point.getLongitude();
            Places.Place nearest = Places.nearest(lat, lng);
            List<PoiItem> pois = new ArrayList<>();
            for (Places.Place p : Places.inDistrict(nearest.adCode, lat, lng)) {
                pois.add(new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.title, p.address));
            }
            String formatAddress = nearest.province + (nearest.city.equals(nearest.province) ? "" : nearest.city)
                    + nearest.district + nearest.address;
            listener.onRegeocodeSearched(new RegeocodeResult(
                    new RegeocodeAddress(formatAddress, nearest.city, nearest.adCode, pois)), 1000);
        });
    }
}
