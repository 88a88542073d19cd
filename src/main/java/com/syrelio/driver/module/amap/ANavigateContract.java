package com.syrelio.driver.module.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * The presenter exposes only the current position. All map drawing goes through View.
 */
public interface ANavigateContract {
    interface View extends IBaseView<Presenter> {

        void updateLocation(AMapLocation location);

        void showCurrentLocation(LatLng curLatLng);

        void setZoomLevel(int zoomLevel);

        void drawRoute(LatLng lastLatLng, LatLng endLatLng);

        void moveCameraToBounds(LatLng lastLatLng, LatLng endLatLng);

        /**
         * Takes a boxed Double, so implementations can receive null.
         */
        void updateDistance(Double distance);

        void updateNaviInfo(NaviInfo naviInfo);

        void showStartMarker(LatLng latLng);

        void showEndMarker(LatLng latLng);

        void clearRoute();

        void setTrafficEnabled(boolean enabled);

        void setNightMode(boolean isNightMode);

        void resetMap();

        void moveCamera(LatLng latLng);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Callers must allow for a null result.
         */
        LatLng getCurrentLatLng();
    }
}
