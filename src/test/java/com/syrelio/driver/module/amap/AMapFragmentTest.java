package com.syrelio.driver.module.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.entity.Car;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.event.MapEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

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

    private static double oneDecimal(double value) {
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    @Test
    public void pickupEventDrawsOneRouteThroughThePickupsAndTheCarBubble() {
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

        // sent twice (the carpool screen repeats it): the second route replaces the first
        for (int i = 0; i < 2; i++) {
            EventBus.getDefault().post(new MapEvent(MapEvent.MAP_EVENT_3002, data, 50));
            ShadowLooper.idleMainLooper(); // the route search answers
        }

        List<Object> overlays = ReflectionHelpers.getField(map, "overlays");
        int lines = 0;
        for (Object overlay : overlays) if (overlay instanceof PolylineOptions) lines++;
        assertEquals(1, lines);
        Car car = null;
        for (Marker marker : map.getMapScreenMarkers()) if (marker.getObject() instanceof Car) car = (Car) marker.getObject();
        assertNotNull(car);
        assertEquals(410, car.getMainStatus());
        double metres = AMapUtils.calculateLineDistance(DRIVER, PICKUP_1) + AMapUtils.calculateLineDistance(PICKUP_1, PICKUP_2);
        assertEquals(oneDecimal(metres / 1000), car.getDistance(), 0.051);
        // minutes keep their fraction (no whole-minute division)
        assertEquals(oneDecimal(Math.round(metres / Position.AVERAGE_SPEED) / 60.0), car.getDuration(), 0.051);
        screen.pause().stop().destroy(); // leaves the event bus
    }
}
