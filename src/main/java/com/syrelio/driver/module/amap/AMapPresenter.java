/*
 * Presents the map screen. It converts the manager's last location into map or search coordinates,
 * relays fence events from the event bus to the view, and runs route searches whose results go to
 * the view. subscribe and unsubscribe must be called in pairs, since they register and unregister
 * this presenter on the default EventBus. While it is registered, fence events are handled on the
 * main thread.
 */
package com.syrelio.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.socks.library.KLog;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.event.MapEvent;
import com.zenmevex.utils.RxUtil;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMapPresenter extends BasePresenter implements AMapContract.Presenter {
    private final AMapContract.View view;
    private final AMapManager aMapManager;

    @Inject
    public AMapPresenter(AMapContract.View view, AMapManager aMapManager) {
        this.view = view;
        this.aMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        EventBus.getDefault().register(this);
    }

    @Override
    public LatLng getLastLatLng() {
        // Returns null when the manager has no last location; otherwise it copies that location's
        // latitude and longitude.
        return aMapManager.getLastLocation() != null ? new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude()) : null;
    }

    @Override
    public LatLonPoint getLastLatLonPoint() {
        return aMapManager.getLastLocation() != null ? new LatLonPoint(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude()) : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Types other than 3050 and 3051 fall through and are ignored.
        switch (event.type) {
            case 3050:
                // For this code, obj1 must be a non-null Integer. A null would fail unboxing with
                // NullPointerException.
                int radius = (int) event.obj1;
                LatLng latLng = (LatLng) event.obj2;
                // A missing centre skips drawing instead of passing null to the view.
                if (latLng != null) {
                    view.showCircleFence(radius, latLng);
                }
                break;
            case 3051:
                // The text arrives as a ';'-separated list
                String pointsText = (String) event.obj1;
                if (pointsText != null) {
                    // split drops trailing empty strings, so "a;b;" gives two points. The list
                    // from Arrays.asList is fixed-size.
                    List<String> points = Arrays.asList(pointsText.split(";"));
                    view.showPolygonFence(points);
                }
                break;
        }
    }

    @Override
    public void routeSearch(LatLonPoint from, LatLonPoint to) {
        // The subscription is added to the subscriptions inherited from BasePresenter. Errors go
        // to KLog::k, and the view is not told about them.
        subscriptions.add(aMapManager.routeSearch(from, to)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showDriveRoute, KLog::k));
    }

    @Override
    public void unsubscribe() {
        // Must follow subscribe, which registered this presenter on the bus.
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }
}
