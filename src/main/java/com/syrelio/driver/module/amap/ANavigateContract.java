/*
 * Pairs the navigation screen's view and presenter. The presenter only exposes the current
 * position. The view takes location updates, waiting time and fare, navigation info, markers,
 * cruise and the start and end of navigation, and map display settings.
 */
package com.syrelio.driver.module.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface ANavigateContract {
    interface View extends IBaseView<Presenter> {

        void updateLocation(AMapLocation location);

        void showCurrentLocation(LatLng curLatLng);

        void showWaitTime(int waitSeconds);

        void startNavigation(LatLng lastLatLng, LatLng endLatLng);

        void setOrderPoint(LatLng lastLatLng, LatLng endLatLng);

        /**
         * The fare is a boxed Double, so null can be passed and implementations must allow for it.
         */
        void showWaitFare(Double fare);

        void updateNaviInfo(NaviInfo naviInfo);

        void showStartMarker(LatLng latLng);

        void startCruise(LatLng latLng);

        void showCarMarker();

        void setCarFrontUp(boolean carFrontUp);

        void setTrafficShown(boolean shown);

        void finishNavigation();

        void showDestination(LatLng latLng);
    }

    interface Presenter extends IBasePresenter {

        LatLng getCurrentLatLng();
    }
}
