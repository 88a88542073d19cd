/*
 * Shows a map with a heat overlay of nearby order points around a chosen target, and measures
 * distances to that target for a driver. onCreateView sets up the navigation view, map and
 * listeners. The first location fix centres the camera, places a pin and starts a reverse geocode.
 * Each successful geocode stores the area code and asks the presenter for nearby points, and
 * results come back through showHeatMapPoints, showNearbyCard and clearMap. Map taps and the
 * location button move the shared target latLng. Tabs and a five-minute timer (while resumed)
 * repeat the same nearby-point request.
 */
package com.syrelio.driver.module.heatmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.android.material.tabs.TabLayout;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.HeatMapInfoEntity;
import com.syrelio.driver.data.entity.NearByPointEntity;
import com.zenmevex.utils.NumberUtil;
import com.zenmevex.utils.SpannableWrap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * class describe：热力图
 */
public class HeatMapFragment extends BaseFragment implements HeatMapContract.View, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener, AMapNaviListener {
    @BindView(R.id.heat_map_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.iv_heat_map_back)
    ImageView mIvHeatMapBack;
    @BindView(R.id.iv_heat_map_location)
    ImageView mIvHeatMapLocation;
    @BindView(R.id.tab_change)
    TabLayout mTabChange;
    @BindView(R.id.tv_nearby_title)
    TextView mTvNearByTitle;
    @BindView(R.id.tv_nearby_content)
    TextView mTvNearbyContent;
    @BindView(R.id.tv_nearby_order)
    TextView mTvNearByOrder;
    @BindView(R.id.tv_heat_map_traffic)
    TextView mTvHeatMapTraffic;
    @BindView(R.id.tv_heat_map_navigation)
    TextView mTvHeatMapNavigation;
    @BindView(R.id.tv_heat_map_refresh)
    TextView mTvHeatMapRefrash;

    /**
     * Map taken from the navigation view in onCreateView; it is null before that.
     */
    private AMap aMap;
    /**
     * Created on the first fix and then only repositioned, so clearMap and showHeatMapPoints can
     * redraw the pin at the latest target after wiping the map.
     */
    private MarkerOptions markerOptions;
    private Marker marker;
    /**
     * Most recent non-null fix; start point for route calculation and navigation.
     */
    private Location location;
    /**
     * Cleared only after the first geocode query is issued; if creating GeocodeSearch throws, the
     * next fix repeats the whole first-fix setup.
     */
    private boolean firstLocation = true;
    private AMapNaviViewOptions viewOptions;
    AMapNavi aMapNavi;
    /**
     * Selected target: the first fix, then a tapped point or the fix again from the location
     * button. Distances in navigation and the nearby count are measured from it.
     */
    private LatLng latLng;
    private GeocodeSearch geocodeSearch;
    /**
     * Area code from the last successful reverse geocode, sent with every nearby-point request;
     * null until the first success.
     */
    private String adCode;
    /**
     * Reused builder: each showHeatMapPoints gives it new data and builds a fresh provider into
     * the shared overlay options.
     */
    HeatmapTileProvider.Builder tileProviderBuilder = new HeatmapTileProvider.Builder();
    TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();

    /**
     * Points from the last heat-map response; showNearbyCard counts them, so it only reflects data
     * delivered before it runs.
     */
    List<LatLng> latLngs = new ArrayList<>();
    private String vehicleTypeName;
    /**
     * True while the first tab is chosen; requests then send 0 as the type argument instead of
     * AppConfig.getMode().
     */
    private boolean allVehicleTypes = true;
    private Subscription refreshSubscription;
    /**
     * Anchor 0.5/0.5 centres the pin icon on the coordinate rather than placing its bottom edge
     * there.
     */
    private void initMarkerOptions(Location location) {
        markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
        markerOptions.draggable(false);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.heat_map_pin)));
    }

    @Inject
    HeatMapPresenter presenter;

    private void initTabs() {
        List<String> listTabs = new ArrayList<>();
        listTabs.add("全部");
        // Label comes from initVehicleType, which onCreateView calls first; for modes other than
        // 1, 2 or 4 it is still null here.
        listTabs.add(vehicleTypeName);
        for (int i = 0; i < listTabs.size(); i++) {
            mTabChange.addTab(mTabChange.newTab().setText(listTabs.get(i)));
        }
        mTabChange.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the tab whose text equals the first label selects all types; the other tab
                // narrows the request to the current mode.
                allVehicleTypes = "全部".equals(tab.getText());
                presenter.getNearByPoint("YOUR_APP_KEY", adCode, allVehicleTypes ? 0 : AppConfig.getMode());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The tick count from the interval is ignored; every tick sends the same request a tab change
     * would.
     */
    private void refreshNearbyPoints(Long aLong) {
        presenter.getNearByPoint("YOUR_APP_KEY", adCode, allVehicleTypes ? 0 : AppConfig.getMode());
    }


    public static HeatMapFragment newInstance() {
        Bundle args = new Bundle();
        HeatMapFragment fragment = new HeatMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int vehicleType;
    private void initVehicleType() {
        // Modes 1, 2 and 4 each set the same number as type and get their own label; any other
        // mode gives type 0 and leaves the label unset.
        switch (AppConfig.getMode()){
            case 1:
                vehicleType = 1;
                vehicleTypeName = "出租车";
                break;
            case 2:
                vehicleType = 2;
                vehicleTypeName = "专车";
                break;
            case 4:
                vehicleType = 4;
                vehicleTypeName = "快车";
                break;
            default:
                vehicleType = 0;
        }
    }

    /**
     * Drops stored points and map overlays, keeping the location dot, then re-adds the pin from
     * markerOptions so it stays at the current target.
     */
    @Override
    public void clearMap() {
        latLngs.clear();
        aMap.clear(true);
        if (markerOptions != null) {
            aMap.addMarker(markerOptions);
        }
    }

    /**
     * The navigator is used only to measure route length; of its callbacks only the int-array
     * route success acts.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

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
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Path length is in metres, so 2350 m becomes 2.35 before formatting and the kilometre
        // suffix.
        float distance = aMapNavi.getNaviPath().getAllLength() / 1000f;
        mTvHeatMapNavigation.setText(NumberUtil.formatAmount(distance) + "公里");
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onGpsSignalWeak(boolean weak) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    /**
     * These RouteSearch callbacks do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Arrives about every 2000 ms per the location style interval; every non-null fix is stored,
     * but camera, pin and geocode run only until the first geocode query is sent.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            this.location = location;
            if (firstLocation) {
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 13, 0, 0));
                aMap.animateCamera(update);
                initMarkerOptions(location);
                marker = aMap.addMarker(markerOptions);

                try {
                    geocodeSearch = new GeocodeSearch(getContext());
                    geocodeSearch.setOnGeocodeSearchListener(this);
                    // 100 m search radius for the first fix; the tap and location-button queries
                    // use 200 m.
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()),
                            100, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(query);
                    // Seeds the target with the fix so navigation and the nearby count have a
                    // reference point before any tap.
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    firstLocation = false;
                } catch (com.amap.api.services.core.AMapException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // geocodeSearch is non-null only after a first fix was handled, so taps before that are
        // ignored.
        if (latLng != null && geocodeSearch != null) {
            this.latLng = latLng;
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                    200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
            // The pin is not re-added here; clearMap or showHeatMapPoints draw it later from
            // markerOptions at the tapped point.
            marker.remove();
            markerOptions.position(latLng);

            // Route runs from the current fix to the tapped point; its length is shown by
            // onCalculateRouteSuccess.
            List<NaviLatLng> listStart = new ArrayList<>();
            List<NaviLatLng> listEnd = new ArrayList<>();
            listStart.add(new NaviLatLng(location.getLatitude(), location.getLongitude()));
            listEnd.add(new NaviLatLng(this.latLng.latitude, this.latLng.longitude));
            //第四个参数表示路径计算策略
            if (aMapNavi != null) {
                aMapNavi.calculateDriveRoute(listStart, listEnd, null, 0);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_heat_map, container, false);
        rootView = view;
        // Views must be bound before the navigation view is used on the next line.
        ButterKnife.bind(this, rootView);
        // The navigation view must receive onCreate with the saved state before its map or options
        // are read.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setNaviMode(AMapNaviView.NORTH_UP_MODE);
        try {
            // If getInstance throws, aMapNavi stays null and every later use checks for null.
            aMapNavi = AMapNavi.getInstance(getContext().getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (aMapNavi != null) {
            aMapNavi.setUseInnerVoice(false);
            aMapNavi.addAMapNaviListener(HeatMapFragment.this);
        }
        viewOptions = mAMapNaviView.getViewOptions();
        /***************************** 地图UI设置 ******************************/
        viewOptions.setLayoutVisible(false);// 设置导航界面UI是否显示
        viewOptions.setAutoDrawRoute(false);// 设置算路成功后是否直接显示路线
        viewOptions.setTrafficBarEnabled(false);// 设置路况条是否显示
        /*添加自定义图标,得到Bitmap对象*/
        Bitmap startBitmap = BitmapFactory
                .decodeResource(getActivity().getResources(), R.mipmap.transparent);
        /*设置自定义的起点图标*/
        viewOptions.setStartPointBitmap(startBitmap);
        /*设置自定义的终点图标*/
        viewOptions.setEndPointBitmap(startBitmap);
        /*设置自车图标*/
        viewOptions.setCarBitmap(startBitmap);
        /* 导航界面四个角的信息icon的resource */
        viewOptions.setFourCornersBitmap(startBitmap);
        /* 设置锁车态下的缩放级别 */
        mAMapNaviView.setLockZoom(13);
        // Options are edited on the object from getViewOptions and only take effect once set back.
        mAMapNaviView.setViewOptions(viewOptions);

        aMap = mAMapNaviView.getMap();
        aMap.setTrafficEnabled(true);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);// 设置是否显示缩放按钮
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setGestureScaleByMapCenter(true);// 设置以地图中心为依据
        uiSettings.setTiltGesturesEnabled(false); //禁用倾斜手势
        uiSettings.setRotateGesturesEnabled(false);//禁用旋转手势
        MyLocationStyle myLocationStyle = new MyLocationStyle()//初始化定位蓝点样式类
                .showMyLocation(true)// 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
                .strokeWidth(0f)// 设置定位蓝点精度圆圈的边框宽度
                .radiusFillColor(Color.argb(0, 0, 0, 0))
                .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.heat_map_location))
                .anchor(0.5f, 0.5f)
                .interval(2000)// 设置发送定位请求的时间间隔
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//连续定位，定位点依照设备方向旋转并跟随设备移动，视角不移动到地图中心点
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        // Registering this listener drives the first-fix setup; map taps are handled by
        // onMapClick.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapClickListener(this);
        // Button selection is the inverse of traffic being shown; traffic was just enabled, so it
        // starts unselected.
        mTvHeatMapTraffic.setSelected(!aMap.isTrafficEnabled());

        // Must precede initTabs, which reads vehicleTypeName for the second tab.
        initVehicleType();
        initTabs();
        return view;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * Handles queries from the first fix, map taps and the location button, so each successful
     * lookup triggers a new nearby-point request for that area.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {
            KLog.k("解析成功");
            // Title is the first POI's name, or empty when the address has no POIs.
            String streeName = regeocodeResult.getRegeocodeAddress().getPois().isEmpty()
                    ? "" : regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle();
            KLog.k(JSON.toJSONString(streeName));
            adCode = regeocodeResult.getRegeocodeAddress().getAdCode();
            mTvNearByTitle.setText(streeName);
            presenter.getNearByPoint("YOUR_APP_KEY", adCode, allVehicleTypes ? 0 : AppConfig.getMode());
        } else {
            // On failure adCode and the title keep their previous values and no request is made.
            showMessage("解析失败");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mAMapNaviView.onSaveInstanceState(outState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cancels any earlier timer so repeated resumes never leave two refresh streams running.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        // 每5分钟刷新一次附近热力点
        refreshSubscription = Observable.interval(5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> refreshNearbyPoints(aLong),
                        throwable -> KLog.k(throwable));
        mAMapNaviView.onResume();
        if (aMapNavi != null) {
            aMapNavi.resumeNavi();
        }
    }

    @Override
    public void onPause() {
        // The refresh timer keeps running while paused; it is cancelled in onDestroy or replaced
        // on the next onResume.
        super.onPause();
        mAMapNaviView.onPause();
        if (aMapNavi != null) {
            aMapNavi.pauseNavi();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the navigator and removes this listener so the instance from getInstance no longer
        // calls back into the destroyed fragment.
        super.onDestroy();
        mAMapNaviView.onDestroy();
        if (aMapNavi != null) {
            aMapNavi.stopNavi();
            aMapNavi.removeAMapNaviListener(HeatMapFragment.this);
        }
        refreshSubscription.unsubscribe();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens on attach, before onCreateView, so the presenter exists when tabs and
        // geocode callbacks use it.
        DaggerHeatMapComponent
                .builder()
                .appComponent(getAppComponent())
                .heatMapModule(new HeatMapModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.iv_heat_map_back, R.id.iv_heat_map_location, R.id.tv_heat_map_navigation, R.id.tv_heat_map_refresh, R.id.tv_heat_map_traffic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_heat_map_back:
                Activity activity = getActivity();
                // Throws if the fragment is no longer attached instead of calling finish on null.
                Objects.requireNonNull(activity);
                activity.finish();
                break;
            case R.id.iv_heat_map_location:
            /*回到当前位置*/
                if (location == null || geocodeSearch == null) {
                    break;
                }
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 13, 0, 0));
                // Resets the target to the current fix and re-geocodes it; the distance label is
                // zeroed because no route is calculated here.
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                        200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
                marker.remove();
                markerOptions.position(latLng);
                mTvHeatMapNavigation.setText("0.0公里");
                aMap.animateCamera(update);
                break;
            case R.id.tv_heat_map_traffic:
                // Toggles traffic, and the button selection is kept as the inverse of the new
                // state.
                aMap.setTrafficEnabled(!aMap.isTrafficEnabled());
                mTvHeatMapTraffic.setSelected(!aMap.isTrafficEnabled());
                break;
            case R.id.tv_heat_map_navigation:
                if (location == null || latLng == null) {
                    break;
                }
                // Straight-line metres between target and fix; after the location button resets
                // the target, this is about 0 and the message is shown instead of navigating.
                float distance = AMapUtils.calculateLineDistance(latLng, new LatLng(location.getLatitude(), location.getLongitude()));
                if (distance < 5) {
                    showMessage("已到达目的地，无需导航");
                } else {
                    MapNavigationActivity.start(getContext(),
                            new NaviLatLng(location.getLatitude(), location.getLongitude()),
                            new NaviLatLng(latLng.latitude, latLng.longitude));
                }
                break;
            case R.id.tv_heat_map_refresh:
                // Manual refresh with the same area code and type selection as the other requests.
                presenter.getNearByPoint("YOUR_APP_KEY", adCode, allVehicleTypes ? 0 : AppConfig.getMode());
                break;
        }
    }

    @Override
    public void showHeatMapPoints(HeatMapInfoEntity heatMapInfoEntity) {
        latLngs.clear();
        for (int i = 0; i < heatMapInfoEntity.getCoordinates().size(); i++) {
            NearByPointEntity point = heatMapInfoEntity.getCoordinates().get(i);
            latLngs.add(new LatLng(point.getLat(), point.getLng()));
        }
        tileProviderBuilder.data(latLngs);
        HeatmapTileProvider provider = tileProviderBuilder.build();
        tileOverlayOptions.tileProvider(provider);
        aMap.clear(true);
        if (markerOptions != null) {
            aMap.addMarker(markerOptions);
        }
        aMap.addTileOverlay(tileOverlayOptions);
    }

    @Override
    public void showNearbyCard(ConfigValueEntity.HomeBean.HeatMapBean.CardBean cardBean) {
        mTvNearbyContent.setText(getContext().getString(R.string.heat_map_nearby1,
                cardBean.getRange(),
                cardBean.getInterval()));
        int orderNum = 0;
        for (LatLng latLng1 : latLngs) {
            float distance = AMapUtils.calculateLineDistance(latLng, new LatLng(latLng1.latitude, latLng1.longitude));
            if (distance > 0 && distance < cardBean.getRange() * 1000) {
                KLog.k(AMapUtils.calculateLineDistance(latLng, new LatLng(latLng1.latitude, latLng1.longitude)));
                orderNum ++;
            }
        }
        // Label is generic for all types, otherwise prefixed with the vehicle label, followed by
        // the count.
        SpannableWrap.setText(allVehicleTypes ? "订单数量" : vehicleTypeName + "订单数量").append(String.valueOf(orderNum)).textColor(getContext().getResources().getColor(R.color.black)).into(mTvNearByOrder);
    }

}
