package com.syrelio.driver.module.heatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.entity.NearByPointEntity;
import com.syrelio.driver.module.login.WithStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HeatMapActivityTest extends WithStubServer {
    private static final LatLng DRIVER = new LatLng(24.4877, 118.1044);
    @Test
    public void waitingOrdersBecomeHeatAndTheCardCountsThoseInRange() throws Exception {
        Position.set(DRIVER.latitude, DRIVER.longitude);
        server.createOrder(new JSONObject().fluentPut("businessType", 1).fluentPut("originLat", 24.4920).fluentPut("originLng", 118.1090));
        AppComponent app = Application.getAppComponent();
        app.getConfigRepository().getV2Config(true).toBlocking().first();

        ActivityController<HeatMapActivity> screen = Robolectric.buildActivity(HeatMapActivity.class).setup();
        HeatMapActivity activity = screen.get();
        TextView count = activity.findViewById(R.id.tv_nearby_order);
        // fix -> reverse geocode -> heat/map/info -> card
        for (int i = 0; i < 100 && count.length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertFalse(((TextView) activity.findViewById(R.id.tv_nearby_title)).getText().toString().isEmpty());
        int range = app.getConfigRepository().getHomeConfig().getHeatMap().getAll().getRange();
        int inRange = 0;
        for (NearByPointEntity p : app.getUserRepository().getNearByPoint("", "", 0).toBlocking().first().getCoordinates()) {
            float metres = AMapUtils.calculateLineDistance(DRIVER, new LatLng(p.getLat(), p.getLng()));
            if (metres > 0 && metres < range * 1000) inRange++;
        }
        assertTrue(inRange >= 1);
        assertEquals("订单数量" + inRange, count.getText().toString());
        screen.pause().stop().destroy(); // ends the refresh timer
    }
}
