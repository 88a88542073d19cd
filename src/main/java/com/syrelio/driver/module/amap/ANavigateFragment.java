/*
 * Shows turn-by-turn driving guidance on an AMap navigation view and, between trips, the driver's
 * car with a bubble for waiting time and fare. The presenter drives it through the
 * ANavigateContract.View methods. startNavigation stores one start and one end point and requests
 * a route, onCalculateRouteSuccess starts guidance, and each navigation update fills the distance
 * and road labels and is reposted on the EventBus. finishNavigation clears the route and switches
 * to the car marker, whose info window is built by the adapter and filled by showWaitTime and
 * showWaitFare. startCruise switches the navigator to aimless mode, where the cruising flag makes
 * route and guidance callbacks return early and the camera follows location fixes after a delay.
 */
package com.syrelio.driver.module.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.dagger.ANavigateModule;
import com.syrelio.driver.module.amap.dagger.DaggerANavigateComponent;
import com.zenmevex.utils.DisplayUtil;
import com.zenmevex.utils.NumberUtil;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SpannableWrap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

/**
 * <p>     导航界面
 */
public class ANavigateFragment extends BaseFragment implements ANavigateContract.View, AMapNaviListener, AMapNaviViewListener, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener {


    /**
     * Filled in onAttach by the Dagger component, so it is set before onCreateView calls
     * presenter.onCreate.
     */
    @Inject
    ANavigatePresenter presenter;
    /**
     * Start of the current route, written only by startNavigation together with startNaviPoints.
     */
    private LatLng startPoint;
    /**
     * Last requested end point. startNavigation compares a new end against it and skips route
     * calculation when it is unchanged.
     */
    private LatLng endPoint;
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.view_turn_trip)
    NextTurnTipView mNextTurnTipView;
    @BindView(R.id.view_cross_display)
    ZoomInIntersectionView mCrossDisplayView;
    @BindView(R.id.rl_navigation)
    RelativeLayout mRlNavigation;
    @BindView(R.id.navi_tv_distance)
    TextView mTvDistance;
    @BindView(R.id.navi_tv_road)
    TextView mTvRoad;
    /**
     * Navigator taken from AMapNavi.getInstance in onCreateView. onDestroyView stops it and calls
     * AMapNavi.destroy.
     */
    private AMapNavi aMapNavi;
    /**
     * Map of mAMapNaviView, read only after the navi view's onCreate has run.
     */
    private AMap aMap;
    /**
     * Pending six-second camera delay in cruise mode. At most one runs at a time, and a camera
     * gesture or onDestroyView unsubscribes it.
     */
    private Subscription locationTimer;
    /**
     * Last waiting time rendered, in seconds. getInfoWindow passes it to showWaitTime for each new
     * bubble.
     */
    private int waitSeconds;
    /**
     * Last fare given to showWaitFare. Null means the amount is hidden.
     */
    private Double bubbleMoney;
    /**
     * Replaced by getInfoWindow each time the map asks for the car's info window.
     */
    private View bubbleView;
    private DriverBubbleHolder bubbleHolder;
    /**
     * Installed by finishNavigation and removed by startNavigation, so the bubble only appears on
     * the car marker between trips.
     */
    private AMap.InfoWindowAdapter infoWindowAdapter;

    /**
     * Waypoint lists passed to calculateDriveRoute. startNavigation fills each with exactly one
     * point, and onInitNaviSuccess treats an empty list as no pending route.
     */
    protected final List<NaviLatLng> startNaviPoints = new ArrayList<>();
    protected final List<NaviLatLng> endNaviPoints = new ArrayList<>();

    /**
     * cruising is set by startCruise, and while it is true route success, navi info and cross
     * views are ignored. cameraMoving spans onCameraChange to onCameraChangeFinish.
     * navigationFinished lets updateLocation move the camera.
     */
    private boolean navigationFinished = false, cameraMoving = false, cruising = false;

    /**
     * Stops any running guidance, posts MapEvent 201, then requests a drive route between the
     * stored point lists. The answer arrives later through onCalculateRouteSuccess or
     * onCalculateRouteFailure.
     */
    private void restartRouteCalculation() {
        aMapNavi.stopNavi();
        EventBus.getDefault().post(new MapEvent(201));
        int strategy;
        try {
            // All five preference flags are false. If the conversion throws, the fixed strategy 10
            // is passed instead, so a route is still requested.
            strategy = aMapNavi.strategyConvert(false, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            strategy = 10;
        }
        aMapNavi.calculateDriveRoute(startNaviPoints, endNaviPoints, null, strategy);
    }

    /**
     * The adapter is built once per view. getInfoContents returns null, and getInfoWindow supplies
     * the whole window.
     */
    private void initInfoWindowAdapter() {
        infoWindowAdapter = new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                // A new view and holder are built on every call. That is why showWaitTime and
                // showWaitFare re-apply the cached values here, since both return early while
                // bubbleHolder is null.
                bubbleView = LayoutInflater.from(getContext()).inflate(R.layout.bubble_car_location, mAMapNaviView, false);
                bubbleHolder = new DriverBubbleHolder(bubbleView);
                showWaitTime(waitSeconds);
                showWaitFare(bubbleMoney);
                return bubbleView;
            }
        };
    }

    /**
     * Holds the three views of one bubble_car_location layout. ButterKnife.bind fills the
     * annotated fields by id.
     */
    static class DriverBubbleHolder {
        View itemView;
        @BindView(R.id.tv_bubble_money)
        TextView mTvBubbleMoney;
        @BindView(R.id.tv_bubble_info)
        TextView mTvBubbleInfo;
        @BindView(R.id.ll_bubble_money)
        LinearLayout mLlBubbleMoney;

        DriverBubbleHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Registers this fragment for navigator, navi view, camera and my-location callbacks, and
     * hands the turn-tip and intersection views to the navi view. It must run after aMapNavi and
     * aMap are assigned in onCreateView.
     */
    private void initNaviListeners() {
        aMapNavi.addAMapNaviListener(this);
        mAMapNaviView.setAMapNaviViewListener(this);
        aMapNavi.setUseInnerVoice(true);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMyLocationChangeListener(this);
        mAMapNaviView.setLazyNextTurnTipView(mNextTurnTipView);
        mAMapNaviView.setLazyZoomInIntersectionView(mCrossDisplayView);
        aMap.setTrafficEnabled(true);
    }

    /**
     * Reads the options object, changes it and writes the whole object back, because the navi view
     * only applies options passed to setViewOptions.
     */
    private void configNaviViewOptions() {
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        viewOptions.setLayoutVisible(false);
        viewOptions.setTrafficBarEnabled(false);
        viewOptions.setScreenAlwaysBright(true);
        viewOptions.setCameraBubbleShow(false);
        // startCruise later turns auto-lock off and replaces the car and corner images with
        // transparent ones.
        viewOptions.setAutoLockCar(true);
        // The car is drawn at the horizontal centre of the view and 60% of the way down.
        viewOptions.setPointToCenter(0.5, 0.6);
        // The value set later in this method, true, is the one handed to setViewOptions.
        viewOptions.setModeCrossDisplayShow(false);
        viewOptions.setAutoNaviViewNightMode(true);
        viewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_arrow));
        viewOptions.setFourCornersBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_gps));
        // This is the same 60° tilt that setCarFrontUp(false) restores.
        viewOptions.setTilt(60);
        viewOptions.setAfterRouteAutoGray(true);
        viewOptions.setNaviArrowVisible(false);
        // A transparent image hides the SDK's own start and end markers. showStartMarker and
        // showDestination add the custom ones.
        Bitmap oldBmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.transparent);
        viewOptions.setStartPointBitmap(oldBmp);
        viewOptions.setEndPointBitmap(oldBmp);
        viewOptions.setModeCrossDisplayShow(true);
        viewOptions.setTrafficLine(true);
        viewOptions.setAutoDrawRoute(true);
        mAMapNaviView.setViewOptions(viewOptions);
    }

    /**
     * The timer tick is ignored. Only the location captured when the timer was started is used.
     */
    private void moveCameraToLocation(Location location, Long tick) {
        showCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));
    }


    public static ANavigateFragment newInstance() {
        return new ANavigateFragment();
    }

    /**
     * Only adds the driver's car marker at the current position and opens its info window.
     * finishNavigation installs the bubble adapter and clears the map before calling this.
     */
    @Override
    public void showCarMarker() {

        // Picks the car icon from the configured car type, testing white, taxi, black and gray in
        // that order.
        int iconRes = AppConfig.isWhiteCar() ? R.drawable.map_car_white : (AppConfig.isTaxi() ? R.drawable.map_car_taxi : (AppConfig.isBlackCar() ? R.drawable.map_car_black : (AppConfig.isGrayCar() ? R.drawable.map_car_gray : 0)));
        // The position comes from the presenter at call time. showInfoWindow makes the map call
        // the installed adapter, which builds a fresh bubble.
        aMap.addMarker(new MarkerOptions()
                .position(presenter.getCurrentLatLng())
                .title("起点")
                .anchor(0.5f, 0.5f)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(),
                        iconRes))))
                .showInfoWindow();
    }

    @Override
    public void startNavigation(LatLng start, LatLng end) {
        // Removes the bubble adapter and every on-screen marker, so the car and its bubble
        // disappear even when the route is not recalculated below.
        mRlNavigation.setVisibility(View.VISIBLE);
        aMap.setInfoWindowAdapter(null);
        for (Marker marker : aMap.getMapScreenMarkers()) {
            marker.remove();
        }
        KLog.l("navigation", "navigate");
        navigationFinished = false;

        // Only the end point is compared, using exact double equality. A new start with the same
        // end keeps the current route. For example, two calls ending at (31.2, 121.4) recalculate
        // only on the first call.
        boolean pointsChanged = true;
        if (endPoint != null) {
            if (endPoint.latitude == end.latitude && endPoint.longitude == end.longitude) {
                pointsChanged = false;
            }
        }

        if (pointsChanged) {
            // Puts the camera back to the 60° tilt before routing (see setCarFrontUp).
            setCarFrontUp(false);

            startNaviPoints.clear();
            endNaviPoints.clear();
            this.startPoint = start;
            this.endPoint = end;
            startNaviPoints.add(new NaviLatLng(startPoint.latitude, startPoint.longitude));
            endNaviPoints.add(new NaviLatLng(endPoint.latitude, endPoint.longitude));
            restartRouteCalculation();
        }
    }

    @Override
    public void setOrderPoint(LatLng lastLatLng, LatLng endLatLng) {
        // Only logs. Neither point is stored or drawn.
        KLog.l("navigation", "setOrderPoint");
    }

    @Override
    public void setTrafficShown(boolean shown) {
        // One flag drives both the route traffic line and the map traffic layer. finishNavigation turns
        // both off.
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        viewOptions.setTrafficLine(shown);
        mAMapNaviView.setViewOptions(viewOptions);
        aMap.setTrafficEnabled(shown);
    }

    @Override
    public void updateNaviInfo(NaviInfo info) {
        // Distance left in the current step, shown as a bare number with no unit.
        mTvDistance.setText("" + info.getCurStepRetainDistance());
        // A null next-road name hides the label instead of showing empty text.
        if (info.getNextRoadName() != null) {
            mTvRoad.setVisibility(View.VISIBLE);
            mTvRoad.setText(info.getNextRoadName() + "");
        } else
            mTvRoad.setVisibility(View.GONE);
        // Relays the same NaviInfo to EventBus subscribers as MapEvent 202.
        EventBus.getDefault().post(new MapEvent(202, info));
    }

    @Override
    public void showStartMarker(LatLng origin) {
        KLog.l("navigation", "showOrigin");
        // A null origin adds nothing. Each call adds another marker, and they only go away when
        // the map is cleared.
        if (origin != null) {
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(),
                            R.drawable.public_pic_qidian));
            MarkerOptions markerOption = new MarkerOptions()
                    .position(origin)
                    .title("起点")
                    .anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor);
            aMap.addMarker(markerOption);
        }
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
        KLog.l("navigation", "OnUpdateTrafficFacility");
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] info) {
        KLog.l("navigation", "OnUpdateTrafficFacility");
    }

    @Override
    public void startCruise(LatLng end) {
        // Order matters. cruising is set first so route and guidance callbacks already see it,
        // then guidance stops and the map is cleared before aimless mode starts. Only onDestroy
        // sets the flag back to false.
        KLog.l("navigation", "cruise");
        cruising = true;
        aMapNavi.stopNavi();
        aMap.clear();
        aMapNavi.startAimlessMode(3);

        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        // Transparent car and corner images hide the navi view's own car, and the map's
        // my-location layer enabled below shows the position instead.
        viewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.transparent));
        viewOptions.setFourCornersBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.transparent));
        viewOptions.setAutoLockCar(false);
        mAMapNaviView.setViewOptions(viewOptions);
        aMap.setMyLocationEnabled(true);
        // The camera moves to the given end point, not the current fix. A null end leaves the
        // camera where it is.
        showCurrentLocation(end);
    }

    @Override
    public void showWaitFare(Double fare) {
        // The amount is hidden or shown before the fare is cached, so a null fare both hides the
        // text and clears bubbleMoney.
        if (bubbleHolder == null) return;
        TextView tvBubbleMoney = bubbleHolder.mTvBubbleMoney;
        if (fare == null)
            tvBubbleMoney.setVisibility(View.GONE);
        else tvBubbleMoney.setVisibility(View.VISIBLE);
        bubbleMoney = fare;
        if (fare == null) return; // no fare yet (a fresh bubble): the amount stays hidden
        // Renders NumberUtil.formatAmount(fare) at 15dp in the primary text colour, followed by 元
        // at 10dp in a muted colour, as one styled string.
        SpannableWrap
                .setText(NumberUtil.formatAmount(fare))
                .textColor(getContext().getResources().getColor(R.color.text_primary))
                .textSize(DisplayUtil.dp2px(getContext(), 15), false)
                .append("元")
                .textColor(getContext().getResources().getColor(R.color.text_aid_minor))
                .textSize(DisplayUtil.dp2px(getContext(), 10), false)
                .into(bubbleHolder.mTvBubbleMoney);
    }

    @Override
    public void showDestination(LatLng dest) {
        KLog.l("navigation", "showDest");
        if (dest != null) {
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(),
                            R.drawable.public_pic_zhongdian));
            MarkerOptions markerOption = new MarkerOptions()
                    .position(dest)
                    .title("终点")
                    .anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor);
            aMap.addMarker(markerOption);
        }
    }

    @Override
    public void showWaitTime(int waitSeconds) {
        if (bubbleHolder == null) return;
        this.waitSeconds = waitSeconds;
        // Writes minutes and seconds as two-digit fields, so 125 seconds gives 已等待02:05. Minutes
        // do not roll into hours, so 3725 seconds gives 62:05.
        SpannableWrap
                .setText("已等待")
                .textSize(DisplayUtil.dp2px(getContext(), 12), false)
                .textColor(getContext().getResources().getColor(R.color.text_primary))
                .append(String.format(Locale.CHINA, "%02d:%02d", this.waitSeconds / 60, this.waitSeconds % 60))
                .textSize(DisplayUtil.dp2px(getContext(), 12), false)
                .textColor(getContext().getResources().getColor(R.color.primary))
                .into(bubbleHolder.mTvBubbleInfo);
    }

    @Override
    public void hideCross() {
        KLog.l("navigation", "hideCross");
    }

    @Override
    public void hideLaneInfo() {
        KLog.l("navigation", "hideLaneInfo");
    }

    @Override
    public void hideModeCross() {
        // Hides the view that showModeCross makes visible.
        mCrossDisplayView.setVisibility(View.GONE);
    }

    @Override
    public void setCarFrontUp(boolean carFrontUp) {
        KLog.l("navigation", "showCarFront");
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        // true lays the camera flat at tilt 0, and false restores the 60° tilt.
        viewOptions.setTilt(carFrontUp ? 0 : 60);
        mAMapNaviView.setViewOptions(viewOptions);
    }

    @Override
    public void finishNavigation() {
        // Order matters. Traffic, map contents and guidance are cleared first, then the adapter is
        // installed and the car marker added, so the marker is alone on the map and its bubble is
        // built by the adapter.
        KLog.l("navigation", "navigateComplete");
        mRlNavigation.setVisibility(View.GONE);
        navigationFinished = true;
        setTrafficShown(false);
        aMap.clear();
        aMapNavi.stopNavi();
        // Resetting endPoint makes the next startNavigation recalculate even when the destination
        // is the same.
        endPoint = null;
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        showCarMarker();
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onArriveDestination() {
        KLog.l("navigation", "onArriveDestination");
    }

    @Override
    public void onArrivedWayPoint(int i) {
        KLog.l("navigation", "onArrivedWayPoint");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so presenter exists before onCreateView uses it.
        DaggerANavigateComponent.builder().appComponent(getAppComponent()).aNavigateModule(new ANavigateModule(this)).build().inject(this);
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        KLog.l("navigation", "onCalculateRouteFailure");
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        KLog.l("navigation", "onCalculateRouteSuccess");
        // Starts guidance as soon as a route is ready, unless cruise mode is active.
        if (cruising) return;
        aMapNavi.startNavi(1);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        cameraMoving = true;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        cameraMoving = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters. Views are bound and the presenter started, then the navigator is fetched.
        // The navi view is created before its map is read, and listeners, options and the adapter
        // are set up before the camera is centred on the presenter's current position.
        rootView = inflater.inflate(R.layout.fragment_anavigate, container, false);
        ButterKnife.bind(this, rootView);
        presenter.onCreate();
        try {
            aMapNavi = AMapNavi.getInstance(getContext().getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mAMapNaviView.onCreate(savedInstanceState);
        aMap = mAMapNaviView.getMap();
        initNaviListeners();
        configNaviViewOptions();
        initInfoWindowAdapter();
        showCurrentLocation(presenter.getCurrentLatLng());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears cruise mode, which no other method in this class resets.
        cruising = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes any pending camera delay so it cannot fire after the view is destroyed.
        if (locationTimer != null && !locationTimer.isUnsubscribed()) locationTimer.unsubscribe();
        mAMapNaviView.onDestroy();
        // Stops both aimless mode and guidance before the shared navigator is destroyed, whichever
        // mode was active.
        aMapNavi.stopAimlessMode();
        aMapNavi.stopNavi();
        AMapNavi.destroy();
        presenter.onDestroy();
    }

    @Override
    public void onEndEmulatorNavi() {
        KLog.l("navigation", "onEndEmulatorNavi");
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        KLog.l("navigation", "onGetNavigationText");
    }

    @Override
    public void onGetNavigationText(String s) {
        KLog.l("navigation", "onGetNavigationText");
    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {
        KLog.l("navigation", "onInitNaviFailure");
    }

    @Override
    public void onInitNaviSuccess() {
        KLog.l("navigation", "onInitNaviSuccess");
        // If startNavigation ran before the navigator finished initializing, the stored points are
        // routed now.
        if (cruising) return;
        KLog.l("navigation", "计算导航");
        // Both lists stay empty until the first startNavigation, so nothing is routed on an early
        // init.
        if (!startNaviPoints.isEmpty() && !endNaviPoints.isEmpty()) {
            restartRouteCalculation();
        }
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // Only logs the navigator's coordinate. The camera is moved by onMyLocationChange and
        // updateLocation instead.
        KLog.r(aMapNaviLocation.getCoord().getLatitude() + "," + aMapNaviLocation.getCoord().getLongitude());
    }

    @Override
    public void onLockMap(boolean b) {
        KLog.l("navigation", "onLockMap" + b);
    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onMyLocationChange(Location location) {
        // In cruise mode with no camera gesture, a fix starts a six-second timer unless one is
        // pending. When the timer fires, the camera moves to the fix that started it. For example,
        // fixes at 0s, 2s and 4s move the camera once, at 6s, to the 0s fix.
        if (cruising && !cameraMoving) {
            if (locationTimer == null || locationTimer.isUnsubscribed())
                locationTimer = Observable.timer(6L, TimeUnit.SECONDS).compose(RxUtil.applySchedulers()).subscribe(tick -> moveCameraToLocation(location, tick), KLog::k);
        }
        // While the user moves the camera, the pending delay is cancelled so the map does not jump
        // away mid-gesture.
        if (cruising && cameraMoving) {
            if (locationTimer != null && !locationTimer.isUnsubscribed()) locationTimer.unsubscribe();
        }
    }

    @Override
    public boolean onNaviBackClick() {
        KLog.l("navigation", "onNaviBackClick");
        return false;
    }

    @Override
    public void onNaviCancel() {
        KLog.l("navigation", "onNaviCancel");
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        KLog.l("navigation", "onNaviInfoUpdate");
        // Guidance info reaches the labels and the EventBus only outside cruise mode.
        if (cruising) return;
        updateNaviInfo(naviInfo);
    }

    @Override
    public void onNaviMapMode(int i) {
        KLog.l("navigation", "onNaviMapMode");
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviSetting() {
        KLog.l("navigation", "onNaviSetting");
    }

    @Override
    public void onNaviTurnClick() {
        KLog.l("navigation", "onNaviTurnClick");
    }

    @Override
    public void onNaviViewLoaded() {
        KLog.l("navigation", "onNaviViewLoaded");
    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNextRoadClick() {
        KLog.l("navigation", "onNextRoadClick");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the navi view and guidance and drops the presenter's subscriptions. onResume
        // restores all three in the same order.
        mAMapNaviView.onPause();
        aMapNavi.pauseNavi();
        presenter.unsubscribe();
    }

    @Override
    public void onPlayRing(int i) {
        KLog.l("navigation", "onPlayRing");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        KLog.l("navigation", "onReCalculateRouteForTrafficJam");
    }

    @Override
    public void onReCalculateRouteForYaw() {
        KLog.l("navigation", "onReCalculateRouteForYaw");
    }

    @Override
    public void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
        aMapNavi.resumeNavi();
        presenter.subscribe();
    }

    @Override
    public void onScanViewButtonClick() {
        KLog.l("navigation", "onScanViewButtonClick");
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        KLog.l("navigation", "onServiceAreaUpdate");
    }

    @Override
    public void onStartNavi(int i) {
        KLog.l("navigation", "onStartNavi");
    }

    @Override
    public void onTrafficStatusUpdate() {
        KLog.l("navigation", "onTrafficStatusUpdate");
    }

    @Override
    public void showCurrentLocation(LatLng location) {
        // A null location is ignored. Otherwise only the camera target is animated, keeping zoom
        // and tilt.
        if (location == null) return;
        this.aMap.animateCamera(CameraUpdateFactory.changeLatLng(location));
    }

    @Override
    public void updateLocation(AMapLocation location) {
        // Presenter updates move the camera only after finishNavigation, not while guidance is running.
        if (navigationFinished) {
            showCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        KLog.l("navigation", "showCross");
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
        KLog.l("navigation", "showLaneInfo");
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        // The intersection view is shown only outside cruise mode, and hideModeCross hides it
        // again.
        if (!cruising)
            mCrossDisplayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        KLog.l("navigation", "updateAimlessModeCongestionInfo");
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        KLog.l("navigation", "updateAimlessModeStatistics");
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
        KLog.l("navigation", "updateCameraInfo");
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }
}
