package com.syrelio.driver.module.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.entity.Car;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.event.MapEvent;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AMapFragmentTest {
    private static final LatLng DRIVER = new LatLng(24.4800, 118.0900);
    private static final LatLng PICKUP_1 = new LatLng(24.4900, 118.1000);
    private static final LatLng PICKUP_2 = new LatLng(24.5050, 118.1200);

    private static DetailPasListEntity.ListPasInfoBean passenger(LatLng origin, String mobile) {
        DetailPasListEntity.ListPasInfoBean p = new DetailPasListEntity.ListPasInfoBean();
        p.setOriginLat(origin.latitude);
        p.setOriginLng(origin.longitude);
        p.setDestLat(24.53);
        p.setDestLng(118.18);
        p.setPassengerMobile(mobile);
        p.setJoinStatus(410);
        return p;
    }

    @Test
    public void pickupEventShowsTheRouteThroughThePickupsInTheCarBubble() {
        Position.set(DRIVER.latitude, DRIVER.longitude);
        Application.getAppComponent().getAMapManager().getLastLocation();
        ShadowLooper.idleMainLooper(); // the first fix
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        AMapFragment fragment = AMapFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AMap map = ((MapView) fragment.getView().findViewById(R.id.map_view)).getMap();
        DetailPasListEntity data = new DetailPasListEntity();
        data.setOrderInfoList(new ArrayList<>(Arrays.asList(passenger(PICKUP_1, "13900001111"), passenger(PICKUP_2, "13900002222"))));

        EventBus.getDefault().post(new MapEvent(MapEvent.MAP_EVENT_3002, data, 50));
        ShadowLooper.idleMainLooper(); // the route search answers

        // the car's bubble, as the map's info window adapter builds it: the whole way in km, minutes with their fraction
        Marker car = null;
        for (Marker marker : map.getMapScreenMarkers()) if (marker.getObject() instanceof Car) car = marker;
        View bubble = new AMapPasMarkerAdapter(activity).getInfoWindow(car);
        assertEquals("接驾总里程4.1公里\n预计行驶6.2分钟", ((TextView) bubble.findViewById(R.id.tv_bubble_number)).getText().toString());

        // a single passenger behind the car: the route runs straight there, through no earlier pickup
        data.setOrderInfoList(new ArrayList<>(Arrays.asList(passenger(new LatLng(24.4700, 118.0800), "13900003333"))));
        EventBus.getDefault().post(new MapEvent(MapEvent.MAP_EVENT_3002, data, 50));
        ShadowLooper.idleMainLooper();
        bubble = new AMapPasMarkerAdapter(activity).getInfoWindow(car);
        assertEquals("接驾总里程1.5公里\n预计行驶2.3分钟", ((TextView) bubble.findViewById(R.id.tv_bubble_number)).getText().toString());

        // status 540 fits the view to the passengers' both ends
        CameraPosition[] fitted = new CameraPosition[1];
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override public void onCameraChange(CameraPosition position) { fitted[0] = position; }
            @Override public void onCameraChangeFinish(CameraPosition position) { }
        });
        data.setMainJoinStatus(540);
        EventBus.getDefault().post(new MapEvent(MapEvent.MAP_EVENT_3010, data));
        assertNotNull("the camera did not move", fitted[0]);
        assertEquals(24.50, fitted[0].target.latitude, 1e-6); // midway between the pickup and the drop-off
        assertEquals(118.13, fitted[0].target.longitude, 1e-6);
        screen.pause().stop().destroy(); // leaves the event bus
    }
}
