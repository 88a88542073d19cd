/*
 * Runs a full-screen driving navigation between two points passed in through start. start stores
 * the coordinates as four doubles in the intent extras. onCreate reads them into one-element start
 * and end lists, obtains the shared navigator, and registers this activity as a listener of both
 * the navigator and the navigation view. A route is requested on the first onResume and again when
 * the navigator reports successful initialization, and a successful calculation starts navigation.
 * The navigation view receives the activity's onCreate, onResume, onPause and onDestroy calls.
 */
package com.syrelio.driver.module.heatmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.zenmevex.view.HeadView;

import java.util.ArrayList;
import java.util.List;

public class MapNavigationActivity extends BaseActivity implements AMapNaviListener,AMapNaviViewListener {
  @BindView(R.id.heatmap_navi_head)
  HeadView mHeadView;
  @BindView(R.id.heat_map_navi_view)
  AMapNaviView mAMapNaviView;

  /**
   * Left null if getInstance throws, in which case onCreate has already called finish.
   */
  private AMapNavi aMapNavi;
  /**
   * Cleared after the first onResume, so coming back to the screen does not request a route from
   * there again.
   */
  private boolean needCalculateRoute=true;

  /**
   * Each list holds the single point added in onCreate. Lists are used because calculateDriveRoute
   * takes lists.
   */
  protected final List<NaviLatLng> startPoints = new ArrayList<>();
  protected final List<NaviLatLng> endPoints = new ArrayList<>();

  /**
   * The keys written here must match the ones read in onCreate. start and end must be non-null,
   * because their coordinates are read at once.
   */
  public static void start(Context context, NaviLatLng start, NaviLatLng end) {
    Intent intent = new Intent(context, MapNavigationActivity.class);
    Bundle bundle = new Bundle();
    bundle.putDouble("slat", start.getLatitude());
    bundle.putDouble("slng", start.getLongitude());
    bundle.putDouble("elat", end.getLatitude());
    bundle.putDouble("elng", end.getLongitude());
    intent.putExtras(bundle);
    context.startActivity(intent);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_heatmap_navi);
    ButterKnife.bind(this);
    // Expects the extras written by start; a missing double key reads back as 0.0.
    Bundle bundle = getIntent().getExtras();
    NaviLatLng start=new NaviLatLng(bundle.getDouble("slat"),bundle.getDouble("slng"));
    NaviLatLng end= new NaviLatLng(bundle.getDouble("elat"),bundle.getDouble("elng"));
    KLog.k(start);
    KLog.k(end);

    startPoints.add(start);
    endPoints.add(end);

    // Passes the lifecycle on to the navigation view, which must get onCreate before its later
    // onResume, onPause and onDestroy calls.
    mAMapNaviView.onCreate(savedInstanceState);
    // If the navigator cannot be obtained, the screen closes at once, and the return skips
    // listener registration.
    try {
      aMapNavi=AMapNavi.getInstance(getApplicationContext());
    } catch (AMapException e) {
      e.printStackTrace();
      finish();
      return;
    }
    // This registration is what lets onInitNaviSuccess and the route callbacks reach this
    // activity.
    aMapNavi.addAMapNaviListener(this);
    AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
    // The changed options take effect only once they are written back through setViewOptions.
    options.setCompassEnabled(Boolean.TRUE);
    mAMapNaviView.setViewOptions(options);

    mAMapNaviView.setAMapNaviViewListener(this);


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // getInstance returns a shared navigator, so here it is stopped and this listener is removed.
    // Without that, it would keep calling back into a destroyed activity.
    mAMapNaviView.onDestroy();
    if (aMapNavi != null) {
      aMapNavi.stopNavi();
      aMapNavi.removeAMapNaviListener(this);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    mAMapNaviView.onPause();
    // Navigation pauses together with the view and resumes in onResume.
    aMapNavi.pauseNavi();
  }


  @Override
  protected void onResume() {
    super.onResume();
    mAMapNaviView.onResume();
    aMapNavi.resumeNavi();
    // route is only calculated on the first resume
    if (needCalculateRoute){
      // The null argument means no waypoints; the strategy number is passed as given.
      aMapNavi.calculateDriveRoute(startPoints,
              endPoints, null, 10);
    }
    needCalculateRoute=false;
  }


  /**
   * The callbacks with empty bodies ignore their events. Only initialization success and failure,
   * the integer-array route success and the back click do anything.
   */
  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

  }

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

  }

  @Override
  public void hideCross() {

  }

  @Override
  public void hideLaneInfo() {

  }

  @Override
  public void hideModeCross() {

  }

  @Override
  public void notifyParallelRoad(int i) {

  }

  @Override
  public void onArriveDestination() {

  }

  @Override
  public void onArrivedWayPoint(int i) {

  }

  @Override
  public void onCalculateRouteFailure(int i) {

  }

  @Override
  public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

  }

  @Override
  public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    //接受路线计算成功回调
  }

  /**
   * Navigation starts whenever a calculation succeeds, whether onResume or onInitNaviSuccess
   * requested it. The AMapCalcRouteResult variant above does nothing.
   */
  @Override
  public void onCalculateRouteSuccess(int[] ints) {
    aMapNavi.startNavi(1);
  }

  @Override
  public void onEndEmulatorNavi() {

  }

  @Override
  public void onGetNavigationText(int i, String s) {

  }

  @Override
  public void onGetNavigationText(String s) {

  }

  @Override
  public void onGpsOpenStatus(boolean b) {
//接受GPS信号状态回调
  }

  @Override
  public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

  }

  @Override
  public void onNaviInfoUpdate(NaviInfo naviInfo) {

  }

  @Override
  public void onReCalculateRouteForTrafficJam() {

  }

  @Override
  public void onReCalculateRouteForYaw() {

  }

  @Override
  public void onStartNavi(int i) {

  }

  @Override
  public void onTrafficStatusUpdate() {

  }

  @Override
  public void showCross(AMapNaviCross aMapNaviCross) {

  }

  @Override
  public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

  }

  @Override
  public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

  }

  @Override
  public void showModeCross(AMapModelCross aMapModelCross) {

  }

  @Override
  public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

  }

  @Override
  public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

  }

  @Override
  public void onLockMap(boolean b) {

  }

  @Override
  public void onNaviCancel() {

  }

  @Override
  public void onNaviSetting() {

  }

  @Override
  public void onNaviMapMode(int i) {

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

  /**
   * Shows a retry message but leaves the screen open.
   */
  @Override
  public void onInitNaviFailure() {
    showMessage("导航失败，请重试");

  }

  @Override
  public void onInitNaviSuccess() {
    //调用路线计算方法
    int strategy=0;
    // If strategyConvert throws, strategy stays 0 and the route is still requested.
    try {
      strategy = aMapNavi.strategyConvert(true, false, false, false, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    aMapNavi.calculateDriveRoute(startPoints, endPoints, null, strategy);

  }

  @Override
  public void onGpsSignalWeak(boolean b) {

  }


  @Override
  public void onPlayRing(int i) {

  }

  @Override
  public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

  }

  @Override
  public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

  }

  @Override
  public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

  }

  @Override
  public void onMapTypeChanged(int mapType) {

  }

  @Override
  public void onNaviViewLoaded() {

  }

  @Override
  public void onNaviViewShowMode(int i) {

  }

  @Override
  public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

  }






  /**
   * The screen closes, and returning true marks the back click as handled.
   */
  @Override
  public boolean onNaviBackClick() {
    finish();
    return true;
  }
}
