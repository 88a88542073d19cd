/*
 * Draws a driver's trip on an AMap map view: planned driving routes, fence shapes, passenger
 * pickup and drop-off markers, recorded trace lines and a smoothly moving car marker. Most work
 * arrives as EventBus MapEvent posts, handled on the main thread in onMapEvent, where an integer
 * type picks a branch that updates shared fields such as padding, passenger points, mainStatus and
 * waypoints before drawing. Routes come in two ways. The presenter hands a finished result to
 * showDriveRoute, and drawRoute renders it only once onMapLoaded has set mapLoaded. The fragment's
 * own RouteSearch queries are answered in onDriveRouteSearched, which accepts a result only when
 * it matches lastDriveQuery. onAttach injects the presenter before onCreateView binds the view,
 * initialises the map and registers for events, and onDestroyView undoes this.
 */
package com.syrelio.driver.module.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.Car;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.assist.DrivingRouteOverlay;
import com.syrelio.driver.module.amap.dagger.AMapModule;
import com.syrelio.driver.module.amap.dagger.DaggerAMapComponent;
import com.syrelio.driver.util.PolylineUtils;
import com.zenmevex.utils.DisplayUtil;
import com.zenmevex.utils.RxUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

/**
 * Serves as the presenter's view and as the listener for its own RouteSearch; of the four route
 * callbacks only the driving one does any work.
 */
public class AMapFragment extends BaseFragment implements AMapContract.View, RouteSearch.OnRouteSearchListener  {
    /**
     * Bound by ButterKnife in onCreateView; the fragment forwards the map view's lifecycle
     * (create, resume, pause, save, destroy) itself, so every such override must keep calling
     * through to it.
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Injected in onAttach; supplies the driver's last known position in both LatLng and
     * LatLonPoint form, and is paused and resumed together with the fragment.
     */
    @Inject
    AMapPresenter presenter;

    /**
     * Taken once from mMapView in initMap and set to null in onDestroyView; every drawing method
     * uses it without a null check, so they must only run while the view exists.
     */
    private AMap aMap;
    /**
     * Set by onMapLoaded; drawRoute does nothing until it is true, and the load callback then
     * calls drawRoute so that a result that arrived earlier still gets drawn.
     */
    private boolean mapLoaded;
    /**
     * Extra camera padding in pixels added to cameraPadding at the top (X) and bottom (Y).
     * mapPaddingY is set only by event 5 and read only by drawRoute; the passenger events set
     * mapPaddingX and use mapPaddingX * 8 as the bottom padding instead.
     */
    private int mapPaddingX, mapPaddingY;

    /**
     * 行程相关
     */
    private int orderType = 2, carType = 2;
    /**
     * Endpoints of the presenter's route search, set together by event 3; drawRoute frames the
     * camera on these two points rather than on the result's own endpoints, so they must be set
     * before any result is drawn.
     */
    private LatLonPoint fromPoint, toPoint;

    /**
     * 路线查询
     */
    private RouteSearch routeSearch;
    /**
     * Last result passed to showDriveRoute; kept so drawRoute can draw it again after the map
     * loads or after event 5 changes the padding.
     */
    private DriveRouteResult driveRouteResult;
    /**
     * Most recent query sent through routeSearch. onDriveRouteSearched drops any result whose
     * query is not equal to it, so only the newest request gets drawn. It is nulled in
     * onDestroyView so that results arriving after the view is gone are dropped.
     */
    private RouteSearch.DriveRouteQuery lastDriveQuery;

    /**
     * 当前路线图
     */
    private DrivingRouteOverlay routeOverlay;

    /**
     * 车
     */
    private double distanceKm, durationMin;

    /**
     * Created on first use by the passenger-route and location branches and reused afterwards.
     * onDriveRouteSearched writes the info window content onto it, so it must exist by the time a
     * drive result arrives.
     */
    private SmoothMoveMarker carMarker;
    /**
     * Trip stage set by event 3002 (410) and event 3003 (500), copied into the Car object shown in
     * the car marker's info window.
     */
    private int mainStatus;
    /**
     * Driver position at the previous acted-on location update. In event 3011 the first acted-on
     * update only records it, and later updates animate the car from it.
     */
    private LatLng lastLocation;
    /**
     * Origin and destination of the latest in-fragment drive query; onDriveRouteSearched builds
     * its overlay from these fields instead of from the result.
     */
    private LatLonPoint routeStartPoint, routeEndPoint;
    /**
     * Base padding in pixels on every edge of camera bounds; the per-call extras are added on top
     * of it.
     */
    private static final int cameraPadding = 80;

    /**
     * Passenger point markers are kept here so that a later redraw can remove them one by one
     * without clearing everything else on the map.
     */
    private List<Marker> startMarkers = new ArrayList<>();
    private List<Marker> endMarkers = new ArrayList<>();

    /**
     * After showPassengers these three lists line up by index: addPassengerMarkers reads the
     * passenger at the same index as each point to build its snippet.
     */
    private List<DetailPasListEntity.ListPasInfoBean> passengers = new ArrayList<>();
    private List<LatLng> startPoints = new ArrayList<>();
    private List<LatLng> endPoints = new ArrayList<>();
    /**
     * The same list instance goes into each DriveRouteQuery and later into the overlay, so it is
     * only rewritten immediately before a new query is sent.
     */
    private List<LatLonPoint> waypoints = new ArrayList<>();
    /**
     * Counts location updates in event 3011; it is reset to 0 when it reaches 3, so the car
     * animation and route re-planning run on every third update only.
     */
    private int locationCount = 0;
    /**
     * Pending delayed-marker timer, kept so that a newer request or onDestroyView can cancel it
     * before it fires.
     */
    private Subscription markerTimer;

    /**
     * 延迟显示点标记
     *
     * @param from  起点
     * @param to    终点
     * @param delay 地图底部留白偏移
     */
    private void showMarkersDelayed(LatLng from, LatLng to, int delay) {
        // The map is emptied right away, but the new markers only appear 800 ms later, so for that
        // interval the map shows nothing.
        aMap.clear();
        // Cancelling the previous timer means that when events arrive in quick succession, only
        // the last from/to pair gets drawn.
        if (markerTimer != null) {
            markerTimer.unsubscribe();
        }
        // Observed on the main thread because the map is modified in the callback; the emitted
        // tick value is passed along but addStartEndMarkers never reads it.
        markerTimer = Observable.timer(800, TimeUnit.MILLISECONDS)
                .observeOn(RxUtil.mainThread())
                .subscribe(tick -> addStartEndMarkers(from, to, delay, tick));
    }

    /**
     * 显示乘客上下车点
     *
     * @param orders 乘客数据
     */
    private void showPassengers(List<DetailPasListEntity.ListPasInfoBean> orders, int paddingX, int paddingY, int mainStatus) {
        // Builds parallel pickup and drop-off lists with one entry per order, in order, so index i
        // in each list belongs to orders.get(i).
        List<LatLng> from = new ArrayList<>();
        List<LatLng> to = new ArrayList<>();
        LatLng fromL, toL;
        for (int i = 0; i < orders.size(); i++) {
            fromL = new LatLng(orders.get(i).getOriginLat(), orders.get(i).getOriginLng());
            toL = new LatLng(orders.get(i).getDestLat(), orders.get(i).getDestLng());
            from.add(fromL);
            to.add(toL);
        }
        // The shared lists are replaced rather than appended to, because the 410 and 500 branches
        // below and addPassengerMarkers read them and must see only this call's orders.
        startPoints.clear();
        endPoints.clear();
        passengers.clear();
        startPoints.addAll(from);
        endPoints.addAll(to);
        passengers.addAll(orders);

        // Removes the markers added by earlier calls so that only this set stays visible; other
        // map content is left in place.
        for (int i = 0; i < startMarkers.size(); i++) {
            startMarkers.get(i).remove();
        }
        for (int i = 0; i < endMarkers.size(); i++) {
            endMarkers.get(i).remove();
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // The status selects what is drawn. 400 and 600 mark both pickups and drop-offs; 410 marks
        // only pickups and adds the driver's position to the bounds; 500 marks only drop-offs plus
        // the driver. Any other value only moves the camera.
        switch (mainStatus) {
            case 400:
            case 600:
                //添加起点图标
                Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_qidian);
                Bitmap pointBmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_zhongdian);
                Bitmap startBmpMiddle = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start);
                Bitmap endBmpMiddle = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end);
                addPassengerMarkers(bmp, startBmpMiddle, from, startMarkers, R.drawable.map_icon_point_start);
                //添加终点图标
                addPassengerMarkers(pointBmp, endBmpMiddle, to, endMarkers, R.drawable.map_icon_point_end);
                for (int i = 0; i < from.size(); i++) {
                    builder.include(from.get(i));
                }
                for (int i = 0; i < to.size(); i++) {
                    builder.include(to.get(i));
                }
                // newLatLngBoundsRect takes left, right, top and bottom padding. With paddingX 50
                // and paddingY 400 the padding is 80, 80, 130 and 480 pixels, which leaves space
                // above and below the map for other content.
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding + paddingX, cameraPadding + paddingY), 200, null);
                break;
            case 410:
                Bitmap startBmpClight = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start_light);
                Bitmap startBmpClc = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start);
                //添加起点图标
                addPassengerMarkers(startBmpClight, startBmpClc, startPoints, startMarkers, R.drawable.map_icon_point_start);
                for (int i = 0; i < startPoints.size(); i++) {
                    builder.include(startPoints.get(i));
                }
                for (int i = 0; i < endPoints.size(); i++) {
                    builder.include(endPoints.get(i));
                }
                // Including the driver's last position in the bounds keeps the car and the
                // remaining pickups on screen together.
                LatLng lng = presenter.getLastLatLng();
                builder.include(lng);
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding + paddingX, cameraPadding + paddingY), 200, null);
                break;
            case 500:
                Bitmap endBmpClight = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end_light);
                Bitmap endClc = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_zhongdian);
                //添加终点图标
                addPassengerMarkers(endBmpClight, endClc, endPoints, endMarkers, R.drawable.map_icon_point_end);
                for (int i = 0; i < startPoints.size(); i++) {
                    builder.include(startPoints.get(i));
                }
                for (int i = 0; i < endPoints.size(); i++) {
                    builder.include(endPoints.get(i));
                }
                // As in the 410 branch, the bounds take in every pickup and drop-off plus the
                // driver, even though only drop-off markers are drawn.
                LatLng latLng = presenter.getLastLatLng();
                builder.include(latLng);
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding + paddingX, cameraPadding + paddingY), 200, null);
                break;
            default:
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding + paddingX, cameraPadding + paddingY), 200, null);
                break;
        }
    }

    /**
     * Chooses an icon by position. Index 0 uses startBmp, the last index uses endBmp, and every
     * index in between decodes bitmapResourceId. With three points the icons are startBmp, the
     * resource icon, then endBmp; with a single point only startBmp is used. The snippet is "尾号"
     * followed by the last four characters of that passenger's mobile, so passengers must hold at
     * least from.size() entries, each mobile at least four characters long.
     */
    private void addPassengerMarkers(Bitmap startBmp, Bitmap endBmp, List<LatLng> from, List<Marker> markers, int bitmapResourceId) {
        for (int i = 0; i < from.size(); i++) {
            if (i == 0) {
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(from.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .snippet(String.format("尾号%s", passengers.get(i).getPassengerMobile().substring(passengers.get(i).getPassengerMobile().length() - 4)))
                        .icon(BitmapDescriptorFactory.fromBitmap(startBmp)));
                // Each marker is added to the caller's list so the next showPassengers or event
                // 3004 can remove it.
                markers.add(marker);
            } else if (i == from.size() - 1) {
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(from.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .snippet(String.format("尾号%s", passengers.get(i).getPassengerMobile().substring(passengers.get(i).getPassengerMobile().length() - 4)))
                        .icon(BitmapDescriptorFactory.fromBitmap(endBmp)));
                markers.add(marker);
            } else {
                // Middle markers decode their bitmap from the resource id for each marker instead
                // of reusing a bitmap passed in.
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(from.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .snippet(String.format("尾号%s", passengers.get(i).getPassengerMobile().substring(passengers.get(i).getPassengerMobile().length() - 4)))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), bitmapResourceId))));
                markers.add(marker);
            }
        }
    }

    /**
     * 绘制路线
     */
    private void drawRoute() {
        //地图和路线必须都加载完毕
        if (mapLoaded && driveRouteResult != null) {
            // clear() removes every marker, line and overlay, including the overlay this method
            // added last time, since that overlay is never kept in a field.
            aMap.clear();
            LatLng from = new LatLng(driveRouteResult.getStartPos().getLatitude(), driveRouteResult.getStartPos().getLongitude());
            LatLng to = new LatLng(driveRouteResult.getTargetPos().getLatitude(), driveRouteResult.getTargetPos().getLongitude());

            Bitmap startBmp;
            Bitmap endBmp;
            // Order types 1, 3 and 4 draw a car icon at the start, coloured by carType (1 taxi, 4
            // white, 3 gray, anything else black), with the pickup pin at the target. Every other
            // order type draws the start and end pins. For example, orderType 3 with carType 3
            // gives a gray car at the start.
            if (orderType == 1 || orderType == 3 || orderType == 4) {
                if (carType == 1) {
                    startBmp = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_taxi);
                } else if (carType == 4) {
                    startBmp = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_white);
                } else if (carType == 3) {
                    startBmp = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_gray);
                } else {
                    startBmp = BitmapFactory.decodeResource(getResources(), R.drawable.map_car_black);
                }
                endBmp = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
            } else {
                startBmp = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
                endBmp = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_zhongdian);
            }

            aMap.addMarker(new MarkerOptions()
                    .position(from)
                    .title("起点")
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(startBmp)));
            aMap.addMarker(new MarkerOptions()
                    .position(to)
                    .title("终点")
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(endBmp)));

            // Only the first path of the result is drawn; the result is assumed to hold at least
            // one path.
            DrivePath drivePath = driveRouteResult.getPaths().get(0);
            // No waypoints are passed, so the overlay follows the path straight from start to
            // target.
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(getContext(),
                    aMap, drivePath, driveRouteResult.getStartPos(),
                    driveRouteResult.getTargetPos(), null);
            drivingRouteOverlay.setNodeIconVisibility(false);//是否用节点图标
            drivingRouteOverlay.setColorfulLine(false);//是否用颜色展示交通拥堵情况
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.setContext(getContext());

            // Frames the camera on fromPoint and toPoint using the event 5 padding: left and right
            // 80, top 80 + mapPaddingX, bottom 80 + mapPaddingY.
            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(new LatLng(fromPoint.getLatitude(), fromPoint.getLongitude()));
            builder.include(new LatLng(toPoint.getLatitude(), toPoint.getLongitude()));
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding + mapPaddingX, cameraPadding + mapPaddingY), 200, null);
        }
    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState saveInstanceState
     */
    private void initMap(Bundle savedInstanceState) throws AMapException {
        // The map view must receive onCreate before getMap is used, so that the map is ready to be
        // drawn on.
        mMapView.onCreate(savedInstanceState);
        // An existing aMap is kept; onDestroyView nulls it, so a recreated view fetches a fresh
        // map from its new MapView.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Map load is one of the two things drawRoute waits for; onMapLoaded sets the flag and
        // then tries to draw.
        aMap.setOnMapLoadedListener(() -> this.onMapLoaded());

        // The RouteSearch constructor is the call that declares AMapException, which is why
        // initMap throws it. Results of calculateDriveRouteAsyn come back to onDriveRouteSearched.
        routeSearch = new RouteSearch(getContext());
        routeSearch.setRouteSearchListener(this);

        // Separate adapter instances handle info window rendering and marker clicks; the info
        // window shows whatever object onDriveRouteSearched attaches to the car marker.
        aMap.setInfoWindowAdapter(new AMapPasMarkerAdapter(getContext()));
        aMap.setOnMarkerClickListener(new AMapPasMarkerAdapter(getContext()));

        UiSettings uiSettings = aMap.getUiSettings();
        //是否显示缩放按钮
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * 添加起点和终点标记
     *
     * @param from  起点
     * @param to    终点
     * @param delay 地图底部留白偏移
     */
    private void addStartEndMarkers(LatLng from, LatLng to, int delay, Long tick) {
        // A null start draws nothing. A null end leaves only the start marker and does not move
        // the camera.
        if (from == null) return;
        //添加起点图标
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
        aMap.addMarker(new MarkerOptions().position(from).draggable(false)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(bmp)));
        if (to == null) return;
        //添加终点图标
        Bitmap pointBmp = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_zhongdian);
        aMap.addMarker(new MarkerOptions().position(to).draggable(false)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(pointBmp)));
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(from);
        builder.include(to);
        // The bottom padding is delay + 240. For example, delay 300 gives a bottom padding of 540
        // pixels, with left, right and top at 80, over a 500 ms animation.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding, delay + 240), 500, null);
    }

    private void onMapLoaded() {
        // Sets the flag before drawing because drawRoute checks it; a result that arrived before
        // the map finished loading is drawn here.
        mapLoaded = true;
        drawRoute();
    }

    public static AMapFragment newInstance() {
        return new AMapFragment();
    }

    /**
     * 显示当前位置
     *
     * @param location 当前位置
     */
    private void showLocation(LatLng location) {
        // A null location is ignored. Otherwise a pin is added without clearing the map, so
        // earlier content stays.
        if (location == null) return;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
        aMap.addMarker(new MarkerOptions().position(location).draggable(false)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(bmp)));
        // Centres on the location at zoom level 15 over 800 ms, instead of fitting bounds as the
        // other methods do.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15), 800, null);
    }

    /**
     * 根据 "经度,纬度" 字符串绘制多边形区域
     *
     * @param points 坐标字符串
     */
    @Override
    public void showPolygonFence(List<String> points) {
        PolygonOptions polygonOptions = new PolygonOptions();
        // Each entry is "longitude,latitude" and the order is swapped for LatLng. "116.4,39.9",
        // for example, becomes LatLng(39.9, 116.4). An entry without a comma or with a non-number
        // part throws from split indexing or parseDouble.
        for (String point : points) {
            String[] arr = point.split(",");
            polygonOptions.add(new LatLng(Double.parseDouble(arr[1]), Double.parseDouble(arr[0])));
        }
        // The fill uses the stroke colour with a 0x33 alpha, so the area is tinted while the
        // outline stays opaque.
        polygonOptions.strokeWidth(10).strokeColor(Color.parseColor("#0099FF")).fillColor(Color.parseColor("#330099FF"));

        aMap.addPolygon(polygonOptions);
    }

    /**
     * RoutePoints 集合 绘制路径折线
     *
     * @param RoutePoints 规划点
     */
    @Override
    public void showRoutePoints(List<LatLng> RoutePoints) {
        // Replaces everything on the map. The list must hold at least one point, because the first
        // and last entries become the start and end markers, and with one point both sit at the
        // same place.
        aMap.clear();
        //添加起点图标
        LatLng from = RoutePoints.get(0);
        LatLng to = RoutePoints.get(RoutePoints.size() - 1);
        Bitmap startBmp = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
        Bitmap pointBmp = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_zhongdian);
        // The bottom padding is 330 dp converted to pixels for the current screen density, so the
        // camera leaves the same visual space below the route on every device.
        int delay = DisplayUtil.dp2px(getContext(), 330);
        //起点
        aMap.addMarker(new MarkerOptions().position(from).draggable(false)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(startBmp)));
        //终点
        aMap.addMarker(new MarkerOptions().position(to).draggable(false)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(pointBmp)));
        //一系列坐标点
        aMap.addPolyline((new PolylineOptions())
                .addAll(RoutePoints)
                .width(5)
                .color(getContext().getResources().getColor(R.color.map_route)));
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(from);
        builder.include(to);
        // Only the two endpoints are fitted, not every polyline point, so the middle of a route
        // that bends far away can fall outside the frame.
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding, delay), 200, null);

    }

    /**
     * 路线查询
     */
    public void searchRoute() {
        // 非空验证
        if (null != fromPoint && null != toPoint) {
            // Does nothing until event 3 has set both endpoints; the presenter performs the
            // search.
            presenter.routeSearch(fromPoint, toPoint);
        }
    }

    /**
     * 绘制圆形范围
     *
     * @param radius 半径
     * @param centre 中心点经纬度
     */
    @Override
    public void showCircleFence(int radius, LatLng centre) {
        // Added without clearing the map; the radius is in metres, and the colours match the
        // polygon fence.
        aMap.addCircle(new CircleOptions()
                .center(centre)
                .radius(radius)
                .strokeWidth(10)
                .strokeColor(Color.parseColor("#0099FF"))
                .fillColor(Color.parseColor("#330099FF")));
    }

    /**
     * 绘制规划路线
     *
     * @param driveRouteResult 规划路线
     */
    @Override
    public void showDriveRoute(DriveRouteResult driveRouteResult) {
        // Stores the result before drawing, so that if the map has not loaded yet, onMapLoaded can
        // draw it later.
        this.driveRouteResult = driveRouteResult;
        drawRoute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so the presenter is ready before onCreateView and any event
        // handler uses it.
        DaggerAMapComponent.builder()
                .appComponent(this.getAppComponent())
                .aMapModule(new AMapModule(this))
                .build()
                .inject(this);
    }

    /**
     * No-op; this fragment only sends driving queries through routeSearch.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be bound before initMap, because initMap uses the bound mMapView.
        rootView = inflater.inflate(R.layout.fragment_amap, container, false);
        ButterKnife.bind(this, rootView);
        try {
            // If initMap throws, the failure is only printed and the fragment still registers and
            // returns its view.
            initMap(savedInstanceState);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Registration is paired with the unregister in onDestroyView, so events arrive only while
        // the map view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops a pending delayed-marker timer so it cannot touch aMap after it is nulled below.
        if (markerTimer != null) {
            markerTimer.unsubscribe();
        }
        if (carMarker != null) {
            carMarker.destroy();
            carMarker = null;
        }
        // Nulling the last query makes any drive result still in flight fail the match check in
        // onDriveRouteSearched and be ignored.
        lastDriveQuery = null;
        routeOverlay = null;
        // The map view is destroyed before aMap is dropped and before the base class tears down
        // the view.
        mMapView.onDestroy();
        aMap = null;
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Ignores failed searches and results with no paths, so paths.get(0) below always has an
        // entry.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths() == null || result.getPaths().isEmpty()) return;
        // Drops results for any query other than the most recent one, so an older request that
        // finishes late cannot replace the newest route or info window.
        if (lastDriveQuery == null || !lastDriveQuery.equals(result.getDriveQuery())) return;
        List<DrivePath> paths = result.getPaths();
        // Converts metres to kilometres and seconds to minutes. The decimal string from
        // Double.toString is then rounded half-up to one place, for example 12345 m to 12.3 km and
        // 905 s (about 15.08 min) to 15.1 min.
        distanceKm = paths.get(0).getDistance() / 1000f;
        durationMin = paths.get(0).getDuration() / 60f;
        BigDecimal b1 = new BigDecimal(Double.toString(distanceKm));
        BigDecimal b2 = new BigDecimal(Double.toString(durationMin));
        b1 = b1.setScale(1, RoundingMode.HALF_UP);
        b2 = b2.setScale(1, RoundingMode.HALF_UP);
        distanceKm = b1.doubleValue();
        durationMin = b2.doubleValue();
        // The Car carries the stage, distance and duration into the car marker's info window,
        // which the adapter set in initMap renders. carMarker is created in the same handler that
        // sends the query, so it exists by the time this result is handled.
        Car car = new Car();
        car.setMainStatus(mainStatus);
        car.setDistance(distanceKm);
        car.setDuration(durationMin);
        carMarker.getMarker().setObject(car);
        carMarker.getMarker().showInfoWindow();
        // Removes the previous in-fragment overlay before the replacement is added, so only one
        // planned route is drawn.
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        // The new overlay uses the routeStartPoint, routeEndPoint and waypoints fields as the last
        // query left them. Results of earlier queries are skipped above, so it matches the request
        // this result answers.
        routeOverlay = new DrivingRouteOverlay(getContext(),
                aMap, paths.get(0), routeStartPoint,
                routeEndPoint, waypoints);
        // Node icons are turned on here, unlike drawRoute, so the start, end and waypoints are
        // marked along the route.
        routeOverlay.setNodeIconVisibility(true);//是否用节点图标
        routeOverlay.addToMap();
        routeOverlay.setColorfulLine(false);//是否用颜色展示拥堵情况
        routeOverlay.setContext(getContext());
    }

    /**
     * Runs on the main thread because every branch changes the map. The obj fields are cast by
     * type code, so each poster must put the matching types into obj1 to obj4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            // Type 1 fits the camera to two LatLng points with the base padding on every edge.
            case 1: {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include((LatLng) event.obj1);
                builder.include((LatLng) event.obj2);
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding, cameraPadding), 500, null);
                break;
            }
            // Type 3 stores the trip endpoints and the icon choices, then asks the presenter for a
            // route. obj3 and obj4 must be non-null Integers, since they are unboxed.
            case 3:
                if (event.obj1 == null || event.obj2 == null) return;
                LatLng from = (LatLng) event.obj1;
                LatLng to = (LatLng) event.obj2;
                orderType = (int) event.obj3;
                carType = (int) event.obj4;
                fromPoint = new LatLonPoint(from.latitude, from.longitude);
                toPoint = new LatLonPoint(to.latitude, to.longitude);
                searchRoute();
                break;
            // Type 5 changes the extra padding and redraws the stored route with it.
            case 5:
                if (event.obj1 == null || event.obj2 == null) return;
                mapPaddingX = (int) event.obj1;
                mapPaddingY = (int) event.obj2;
                drawRoute();
                break;
            case 6:
                if (event.obj1 == null) return;
                showLocation((LatLng) event.obj1);
                break;
            // Type 9 has no null checks of its own: a null from is tolerated later by
            // addStartEndMarkers, but obj3 must be an Integer for the unboxing.
            case 9://延迟显示标记
                LatLng fromLat = (LatLng) event.obj1;
                LatLng toLat = (LatLng) event.obj2;
                int deLay = (int) event.obj3;
                showMarkersDelayed(fromLat, toLat, deLay);
                break;
            case 10: {
                if (event.obj1 == null) return;
                String pathStr = (String) event.obj1;
                // obj1 is an encoded polyline string, decoded to points and drawn with its start
                // and end markers.
                List<LatLng> points = PolylineUtils.decodePolyline(pathStr);
                showRoutePoints(points);
                break;
            }
            // Shows every passenger with status 400, so both pickups and drop-offs are marked. The
            // bottom padding is eight times the top extra; for example, obj2 = 50 gives top 130
            // and bottom 480.
            case 3001: {//显示所有乘客上下车点
                DetailPasListEntity data = (DetailPasListEntity) event.obj1;
                mapPaddingX = (int) event.obj2;
                List<DetailPasListEntity.ListPasInfoBean> orders = new ArrayList<>(data.getOrderInfoList());
                showPassengers(orders, mapPaddingX, mapPaddingX * 8, 400);

                break;
            }

            // Sets stage 410, then keeps only orders whose joinStatus is not 430 and whose
            // closeStatus is not 1. If A has joinStatus 430, B is open, C is closed and D is open,
            // B and D remain; the route goes from the driver to D's pickup by way of B's pickup.
            case 3002: {//前往乘客上车点
                mainStatus = 410;
                DetailPasListEntity data = (DetailPasListEntity) event.obj1;
                mapPaddingX = (int) event.obj2;
                List<DetailPasListEntity.ListPasInfoBean> orders = new ArrayList<>();
                if (data.getOrderInfoList() != null && data.getOrderInfoList().size() > 0) {
                    for (int i = 0; i < data.getOrderInfoList().size(); i++) {
                        if (data.getOrderInfoList().get(i).getJoinStatus() != 430) {
                            if (data.getOrderInfoList().get(i).getCloseStatus() != 1) {
                                orders.add(data.getOrderInfoList().get(i));
                            }
                        }
                    }
                }
                showPassengers(orders, mapPaddingX, mapPaddingX * 8, 410);
                //最后一个乘客作为终点，其余乘客作为途经点
                DetailPasListEntity.ListPasInfoBean lastOrder = orders.get(orders.size() - 1);
                orders.remove(lastOrder);
                // The route starts at the presenter's last known driver position, not at any
                // passenger point.
                routeStartPoint = presenter.getLastLatLonPoint();
                routeEndPoint = new LatLonPoint(lastOrder.getOriginLat(), lastOrder.getOriginLng());
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(routeStartPoint, routeEndPoint);
                // waypoints is a shared field that onDriveRouteSearched later passes to the
                // overlay. It is emptied here and refilled only when there is more than one passenger.
                waypoints.clear();
                if (orders.size() > 0) {
                    for (int i = 0; i < orders.size(); i++) {
                        LatLonPoint latLonPoint = new LatLonPoint(orders.get(i).getOriginLat(), orders.get(i).getOriginLng());
                        waypoints.add(latLonPoint);
                    }
                }
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                // 10 is passed as the route strategy, with no avoid areas and an empty avoid-road
                // string. Storing the query before sending it lets onDriveRouteSearched recognise
                // its result.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, waypoints, null, "");
                lastDriveQuery = query;
                routeSearch.calculateDriveRouteAsyn(query);
                //平滑移动车
                lastLocation = presenter.getLastLatLng();
                List<LatLng> pointss = new ArrayList<>();
                pointss.add(lastLocation);
                if (carMarker == null) {
                    carMarker = new SmoothMoveMarker(aMap);
                    carMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.map_car_gray));
                }
                carMarker.setPoints(pointss);
                carMarker.setTotalDuration(40);

                carMarker.startSmoothMove();

                break;
            }

            // Stage 500 mirrors 3002, but keeps orders whose joinStatus is not 600 and routes
            // through drop-off points instead of pickups.
            case 3003: {//前往乘客下车点
                mainStatus = 500;
                DetailPasListEntity data = (DetailPasListEntity) event.obj1;
                mapPaddingX = (int) event.obj2;
                List<DetailPasListEntity.ListPasInfoBean> orders = new ArrayList<>();
                if (data.getOrderInfoList() != null && data.getOrderInfoList().size() > 0) {
                    for (int i = 0; i < data.getOrderInfoList().size(); i++) {
                        if (data.getOrderInfoList().get(i).getJoinStatus() != 600) {
                            if (data.getOrderInfoList().get(i).getCloseStatus() != 1) {
                                orders.add(data.getOrderInfoList().get(i));
                            }
                        }
                    }
                }
                showPassengers(orders, mapPaddingX, mapPaddingX * 8, 500);
                //最后一个乘客作为终点，其余乘客作为途经点
                DetailPasListEntity.ListPasInfoBean lastOrder = orders.get(orders.size() - 1);
                orders.remove(lastOrder);
                routeStartPoint = presenter.getLastLatLonPoint();
                // The last remaining passenger's drop-off is the destination; the others'
                // drop-offs become waypoints.
                routeEndPoint = new LatLonPoint(lastOrder.getDestLat(), lastOrder.getDestLng());
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(routeStartPoint, routeEndPoint);
                waypoints.clear();
                if (orders.size() > 0) {
                    for (int i = 0; i < orders.size(); i++) {
                        LatLonPoint latLonPoint = new LatLonPoint(orders.get(i).getDestLat(), orders.get(i).getDestLng());
                        waypoints.add(latLonPoint);
                    }
                }
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, waypoints, null, "");
                lastDriveQuery = query;
                routeSearch.calculateDriveRouteAsyn(query);
                //平滑移动车
                lastLocation = presenter.getLastLatLng();
                List<LatLng> pointss = new ArrayList<>();
                pointss.add(lastLocation);
                if (carMarker == null) {
                    carMarker = new SmoothMoveMarker(aMap);
                    carMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.map_car_gray));
                }
                carMarker.setPoints(pointss);
                carMarker.setTotalDuration(40);
                carMarker.startSmoothMove();
                break;
            }

            // Fits the camera to the passengers for the trip's overall status, reusing the
            // mapPaddingX stored by an earlier event for the top and bottom padding.
            case 3010: {//根据乘客点调整地图视野
                DetailPasListEntity data = (DetailPasListEntity) event.obj1;
                List<DetailPasListEntity.ListPasInfoBean> orders = new ArrayList<>(data.getOrderInfoList());
                LatLngBounds.Builder builder = LatLngBounds.builder();
                // 400, 540 and 600 frame every pickup and drop-off; 410 frames pickups plus the
                // driver; 500 frames drop-offs plus the driver. Any other status adds no points to
                // the bounds.
                switch (data.getMainJoinStatus()) {
                    case 400:
                    case 540:
                    case 600:
                        LatLng latLng2;
                        LatLng latLng3;
                        for (int i = 0; i < orders.size(); i++) {
                            latLng2 = new LatLng(orders.get(i).getOriginLat(), orders.get(i).getOriginLng());
                            latLng3 = new LatLng(orders.get(i).getDestLat(), orders.get(i).getDestLng());
                            builder.include(latLng2);
                            builder.include(latLng3);
                        }
                        break;
                    case 410:
                        for (int i = 0; i < orders.size(); i++) {
                            LatLng latLng = new LatLng(orders.get(i).getOriginLat(), orders.get(i).getOriginLng());
                            builder.include(latLng);
                        }
                        LatLng lng = presenter.getLastLatLng();
                        builder.include(lng);
                        break;
                    case 500:
                        for (int i = 0; i < orders.size(); i++) {
                            LatLng latLngEnd = new LatLng(orders.get(i).getDestLat(), orders.get(i).getDestLng());
                            builder.include(latLngEnd);
                        }
                        LatLng lngLat = presenter.getLastLatLng();
                        builder.include(lngLat);
                        break;
                }

                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding + mapPaddingX, mapPaddingX * 8 + cameraPadding), 200, null);
                break;
            }
            // Location updates arrive here. Null location or order data returns before the counter
            // moves, so only complete updates count toward the third.
            case 3011: {//定位更新，每三次重新规划路线
                AMapLocation aMapLocation = (AMapLocation) event.obj1;
                if (aMapLocation == null) return;
                DetailPasListEntity data = (DetailPasListEntity) event.obj2;
                if (data == null) return;
                List<DetailPasListEntity.ListPasInfoBean> orders = new ArrayList<>();
                locationCount++;
                // Only the third counted update does work, and the counter then resets whatever
                // the status. Updates 1 and 2 do nothing, update 3 acts, and the next action comes
                // at update 6.
                if (locationCount == 3) {
                    switch (data.getMainJoinStatus()) {
                        case 410:
                        case 420:
                            // Statuses 410 and 420 re-plan toward pickups. The first acted-on
                            // update only records the position, because an animation needs a
                            // previous point.
                            if (lastLocation == null) {
                                lastLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            } else {
                                List<LatLng> points = new ArrayList<>();
                                points.add(lastLocation);
                                points.add(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                                // The path is the previous and the current position. pair.first is
                                // the index where the animated path starts; the point there is
                                // replaced with locationNow, the previous position, and the car
                                // moves along the sub-list from that index.
                                LatLng locationNow = points.get(0);
                                Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, locationNow);
                                points.set((int) pair.first, locationNow);
                                List<LatLng> pointss = points.subList(pair.first, points.size());
                                if (carMarker == null) {
                                    carMarker = new SmoothMoveMarker(aMap);
                                    carMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.map_car_gray));
                                }
                                carMarker.setPoints(pointss);
                                carMarker.setTotalDuration(40);
                                carMarker.startSmoothMove();
                                // Recorded after the animation starts, so the next acted-on update
                                // animates from here.
                                lastLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                // Builds the same filtered pickup route as event 3002, again
                                // needing at least one order to pass the filter.
                                if (data.getOrderInfoList() != null && data.getOrderInfoList().size() > 0) {
                                    for (int i = 0; i < data.getOrderInfoList().size(); i++) {
                                        if (data.getOrderInfoList().get(i).getJoinStatus() != 430) {
                                            if (data.getOrderInfoList().get(i).getCloseStatus() != 1) {
                                                orders.add(data.getOrderInfoList().get(i));
                                            }
                                        }
                                    }
                                }
                                //最后一个乘客作为终点，其余乘客作为途经点
                                DetailPasListEntity.ListPasInfoBean lastOrder = orders.get(orders.size() - 1);
                                orders.remove(lastOrder);
                                routeStartPoint = presenter.getLastLatLonPoint();
                                routeEndPoint = new LatLonPoint(lastOrder.getOriginLat(), lastOrder.getOriginLng());
                                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(routeStartPoint, routeEndPoint);
                                waypoints.clear();
                                if (orders.size() > 0) {
                                    for (int i = 0; i < orders.size(); i++) {
                                        LatLonPoint latLonPoint = new LatLonPoint(orders.get(i).getOriginLat(), orders.get(i).getOriginLng());
                                        waypoints.add(latLonPoint);
                                    }
                                }
                                if (routeOverlay != null) {
                                    routeOverlay.removeFromMap();
                                }
                                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, waypoints, null, "");
                                lastDriveQuery = query;
                                routeSearch.calculateDriveRouteAsyn(query);
                            }
                            break;
                        // Status 500 follows the same steps as 410, but filters out joinStatus 600
                        // and routes through drop-off points.
                        case 500:
                            if (lastLocation == null) {
                                lastLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            } else {
                                List<LatLng> points = new ArrayList<>();
                                points.add(lastLocation);
                                points.add(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                                LatLng locationNow = points.get(0);
                                Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, locationNow);
                                points.set((int) pair.first, locationNow);
                                List<LatLng> pointss = points.subList(pair.first, points.size());
                                if (carMarker == null) {
                                    carMarker = new SmoothMoveMarker(aMap);
                                    carMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.map_car_gray));
                                }
                                carMarker.setPoints(pointss);
                                carMarker.setTotalDuration(40);
                                carMarker.startSmoothMove();
                                lastLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                if (data.getOrderInfoList() != null && data.getOrderInfoList().size() > 0) {
                                    for (int i = 0; i < data.getOrderInfoList().size(); i++) {
                                        if (data.getOrderInfoList().get(i).getJoinStatus() != 600) {
                                            if (data.getOrderInfoList().get(i).getCloseStatus() != 1) {
                                                orders.add(data.getOrderInfoList().get(i));
                                            }
                                        }
                                    }
                                }
                                //最后一个乘客作为终点，其余乘客作为途经点
                                DetailPasListEntity.ListPasInfoBean lastOrder = orders.get(orders.size() - 1);
                                orders.remove(lastOrder);
                                routeStartPoint = presenter.getLastLatLonPoint();
                                routeEndPoint = new LatLonPoint(lastOrder.getDestLat(), lastOrder.getDestLng());
                                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(routeStartPoint, routeEndPoint);
                                waypoints.clear();
                                if (orders.size() > 0) {
                                    for (int i = 0; i < orders.size(); i++) {
                                        LatLonPoint latLonPoint = new LatLonPoint(orders.get(i).getDestLat(), orders.get(i).getDestLng());
                                        waypoints.add(latLonPoint);
                                    }
                                }
                                if (routeOverlay != null) {
                                    routeOverlay.removeFromMap();
                                }
                                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, waypoints, null, "");
                                lastDriveQuery = query;
                                routeSearch.calculateDriveRouteAsyn(query);
                            }
                            break;
                    }
                    locationCount = 0;
                }
                break;
            }
            // Draws a trip's actual get-on and get-off points and its recorded trace. Earlier
            // passenger markers are removed, but the map is not cleared.
            case 3004: {//绘制乘客上下车点及行驶轨迹
                DetailPasListEntity data = (DetailPasListEntity) event.obj1;
                mapPaddingX = (int) event.obj2;
                startPoints.clear();
                endPoints.clear();
                for (int i = 0; i < startMarkers.size(); i++) {
                    startMarkers.get(i).remove();
                }
                for (int i = 0; i < endMarkers.size(); i++) {
                    endMarkers.get(i).remove();
                }
                List<DetailPasListEntity.PasLatLng> getOnAtt;
                List<DetailPasListEntity.PasLatLng> getOffAtt;
                // Both lists come from data.getSpecialPoints(), which must be non-null; either
                // list may be null or empty, and then no markers of that kind are drawn.
                getOnAtt = data.getSpecialPoints().getPassengerGetOnPoint();//上车
                getOffAtt = data.getSpecialPoints().getPassengerGetOffPoint();//下车
                Marker markerStart;
                Marker markerEnd;
                if (getOnAtt != null && getOnAtt.size() > 0) {
                    for (int i = 0; i < getOnAtt.size(); i++) {
                        // The first get-on point gets the start pin and every later one the
                        // smaller start icon, so the first boarding stands out.
                        if (i == 0) {
                            markerStart = aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(getOnAtt.get(i).getLat(), getOnAtt.get(i).getLng()))
                                    .anchor(0.5f, 0.5f)
                                    .title("")
                                    .snippet("")
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_qidian))));
                            startMarkers.add(markerStart);
                            startPoints.add(new LatLng(getOnAtt.get(i).getLat(), getOnAtt.get(i).getLng()));
                        } else {
                            markerStart = aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(getOnAtt.get(i).getLat(), getOnAtt.get(i).getLng()))
                                    .anchor(0.5f, 0.5f)
                                    .title("")
                                    .snippet("")
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start))));
                            startMarkers.add(markerStart);
                            startPoints.add(new LatLng(getOnAtt.get(i).getLat(), getOnAtt.get(i).getLng()));
                        }
                    }
                }
                if (getOffAtt != null && getOffAtt.size() > 0) {
                    for (int i = 0; i < getOffAtt.size(); i++) {
                        // The last get-off point gets the end pin and every earlier one the
                        // smaller end icon.
                        if (i == getOffAtt.size() - 1) {
                            markerEnd = aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(getOffAtt.get(i).getLat(), getOffAtt.get(i).getLng()))
                                    .anchor(0.5f, 0.5f)
                                    .title("")
                                    .snippet("")
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.public_pic_zhongdian))));

                            endMarkers.add(markerEnd);
                            endPoints.add(new LatLng(getOffAtt.get(i).getLat(), getOffAtt.get(i).getLng()));
                        } else {
                            markerEnd = aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(getOffAtt.get(i).getLat(), getOffAtt.get(i).getLng()))
                                    .anchor(0.5f, 0.5f)
                                    .title("")
                                    .snippet("")
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end))));

                            startMarkers.add(markerEnd);
                            endPoints.add(new LatLng(getOffAtt.get(i).getLat(), getOffAtt.get(i).getLng()));
                        }
                    }
                }
                // The trace string is decoded and drawn as a route-coloured line; the in-fragment
                // planned overlay is removed first so it is not confused with the travelled path.
                List<LatLng> points = PolylineUtils.decodePolyline(data.getTracePoints());
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                aMap.addPolyline((new PolylineOptions())
                        .addAll(points)
                        .width(5)
                        .color(getContext().getResources().getColor(R.color.map_route)));
                //根据点集合信息来改变地图的显示层级
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (int i = 0; i < startPoints.size(); i++) {
                    builder.include(startPoints.get(i));
                }
                for (int i = 0; i < endPoints.size(); i++) {
                    builder.include(endPoints.get(i));
                }
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), cameraPadding, cameraPadding, cameraPadding + mapPaddingX, mapPaddingX * 8 + cameraPadding), 200, null);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map and then the presenter's subscriptions; onResume restarts both in the
        // same order.
        mMapView.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        presenter.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state is saved only while a view exists, because mMapView is bound to the view
        // and may be stale after onDestroyView.
        if (getView() != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * No-op, like the bus callback; riding routes are never requested.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * No-op; walking routes are never requested.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }


}
