/*
 * Pairs the map screen's view and presenter. The presenter answers location queries and starts
 * route searches, and the view draws fences, route points and the driving route that a search
 * returns.
 */
package com.syrelio.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

import java.util.List;

public interface AMapContract {
    interface View extends IBaseView<Presenter> {
        void showPolygonFence(List<String> points);
        void showRoutePoints(List<LatLng> points);
        void showCircleFence(int radius, LatLng centre);
        void showDriveRoute(DriveRouteResult driveRouteResult);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Returns null when no last location is known.
         */
        LatLng getLastLatLng();
        LatLonPoint getLastLatLonPoint();
        void routeSearch(LatLonPoint from, LatLonPoint to);
    }
}
