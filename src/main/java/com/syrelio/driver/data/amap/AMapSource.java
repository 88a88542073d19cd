package com.syrelio.driver.data.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.route.DriveRouteResult;

import rx.Observable;

/**
 * Location, reverse geocoding and drive routing on the map SDK.
 */
public interface AMapSource {
    void finishLocation();
    Observable<RegeocodeAddress> geocodeSearch(LatLng latLng);
    AMapLocation getLastLocation();
    AMapLocationClient getLocationClient();
    Observable<DriveRouteResult> routeSearch(LatLonPoint origin, LatLonPoint destination);
}
