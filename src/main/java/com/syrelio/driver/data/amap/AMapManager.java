/*
 * Wraps the AMap location, reverse-geocoding and driving-route services. Location uses one client
 * held in mLocationClient: getLastLocation creates it on first use, getLocationClient builds and
 * starts it, and finishLocation destroys it so the next call starts afresh. The two searches wrap
 * the SDK's asynchronous callbacks in RxJava Observables that emit one result and complete, or
 * fail with a Throwable.
 */
package com.syrelio.driver.data.amap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.socks.library.KLog;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AMapManager implements AMapSource {

    private static final LatLng DEFAULT_LAT_LNG = new LatLng(24.487662, 118.104384);
    private final Context mContext;
    /**
     * Null until getLastLocation or getLocationClient runs, and null again after finishLocation.
     */
    private AMapLocationClient mLocationClient;

    @Inject
    public AMapManager(Context context) {
        this.mContext = context;
    }

    @Override
    public void finishLocation() {
        // Null-safe, so calling it twice or before any location request does nothing harmful.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public Observable<RegeocodeAddress> geocodeSearch(final LatLng latLng) {
        // Observable.create runs this body on every subscribe, so each subscriber starts its own
        // reverse-geocode query.
        return Observable.create(subscriber -> {
            try {
                GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
                // Queries around the given point with a 200.0 radius and the coordinate type
                // string "autonavi".
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200.0F,
                        "autonavi");
                geocodeSearch.getFromLocationAsyn(query);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                    }

                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            // A success code alone is not enough: the result, its address and a
                            // non-empty city must all be present, otherwise the subscriber gets an
                            // error.
                            if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null
                                    || TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity())) {
                                KLog.k("AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                                subscriber.onError(new Throwable("未解析到地址信息"));
                            } else {
                                subscriber.onNext(regeocodeResult.getRegeocodeAddress());
                                subscriber.onCompleted();
                            }
                        } else {
                            // Logs the raw code and fails with a generic message, so callers
                            // cannot see which code it was.
                            KLog.k("AMapManager#onRegeocodeSearched(): " + rCode);
                            subscriber.onError(new Throwable("解析地址失败"));
                        }
                    }
                });
            } catch (AMapException e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        });
    }

    @Override
    public AMapLocation getLastLocation() {
        // Lazily creates and starts the client the first time a location is asked for.
        if (mLocationClient == null) {
            mLocationClient = getLocationClient();
        }

        // getLocationClient can still leave the field null if the client could not be created.
        AMapLocation lastLocation = mLocationClient == null ? null : mLocationClient.getLastKnownLocation();
        if (lastLocation == null) {
            // Returns a placeholder with an empty provider and ad code, so callers never receive
            // null.
            lastLocation = new AMapLocation("");
            lastLocation.setAdCode("");
        }

        return lastLocation;
    }

    @Override
    public AMapLocationClient getLocationClient() {
        try {
            // Each call replaces mLocationClient with a newly created client.
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Requests high-accuracy fixes every 5000 ms with sensors enabled, starting as soon as
            // the option is set.
            option.setInterval(5000L);
            option.setSensorEnable(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
        } catch (Exception e) {
            // On failure the exception is only printed, and mLocationClient keeps whatever it held
            // before the call, possibly null.
            e.printStackTrace();
        }
        return mLocationClient;
    }

    @Override
    public Observable<DriveRouteResult> routeSearch(final LatLonPoint origin,
                                                    final LatLonPoint destination) {
        // Like geocodeSearch, each subscribe starts a separate route calculation.
        return Observable.create(subscriber -> {
            try {
                RouteSearch routeSearch = new RouteSearch(mContext);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(origin, destination);
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");
                routeSearch.calculateDriveRouteAsyn(query);
                routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

                    @Override
                    public void onBusRouteSearched(BusRouteResult result, int rCode) {

                    }

                    @Override
                    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            // Success also requires a non-null result with at least one path; an
                            // empty path list is reported as "no data".
                            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                                subscriber.onNext(result);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
                            }
                        } else if (rCode == 27) {
                            subscriber.onError(new Throwable("搜索失败,请检查网络连接！"));
                        } else if (rCode == 32) {
                            subscriber.onError(new Throwable("Key 验证无效！"));
                        } else {
                            subscriber.onError(new Throwable("未知错误，请稍后重试！错误码为" + rCode));
                        }
                    }

                    @Override
                    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

                    }

                    @Override
                    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

                    }
                });
            } catch (AMapException e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        });
    }

}
