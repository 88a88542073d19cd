/*
 * Lets a subclass of BaseFragment act as both the AMap navigator listener and the navigation-view
 * listener. Every callback body is empty except onNaviBackClick, which returns false. Registering
 * a subclass therefore changes nothing until it overrides a method.
 */
package com.syrelio.driver.module.amap;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.syrelio.driver.common.BaseFragment;

/**
 * Empty defaults for the navigation callbacks, so subclasses override only what they need.
 */
public abstract class ANavigateBaseFragment extends BaseFragment implements AMapNaviListener, AMapNaviViewListener {
    /**
     * A subclass that waits for the navigator to be ready must override onInitNaviSuccess, since
     * nothing here reacts to it.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    /**
     * Cross and mode-cross callbacks come in show and hide pairs. A subclass that overrides one
     * side should override the other too, so that whatever it shows is also cleared.
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Route results are dropped here. A subclass that requests a route must override both success
     * and failure to react to either outcome.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    /**
     * Both overloads, one for a single info and one for an array, get empty bodies; overriding
     * only one leaves the other silent.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviMapMode(int isLock) {

    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    /**
     * Both onGetNavigationText overloads are empty. A subclass that shows or speaks guidance text
     * must override each overload it expects to receive.
     */
    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    /**
     * Location updates during navigation are ignored unless a subclass overrides this.
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    /**
     * A subclass that overrides this chooses the boolean the navigation view gets on a back click;
     * this default gives false.
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onPlayRing(int i) {

    }
}
