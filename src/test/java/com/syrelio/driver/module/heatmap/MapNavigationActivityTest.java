package com.syrelio.driver.module.heatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MapNavigationActivityTest {

    @Test
    public void navigatesBetweenThePassedPointsAndBackCloses() {
        AMapNavi.destroy();
        Activity heatMap = Robolectric.buildActivity(Activity.class).setup().get();
        MapNavigationActivity.start(heatMap, new NaviLatLng(24.4800, 118.0900), new NaviLatLng(24.5000, 118.1300));
        Intent started = shadowOf(heatMap).getNextStartedActivity();
        assertEquals(MapNavigationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("24.48,118.09 -> 24.5,118.13", started.getDoubleExtra("slat", 0) + "," + started.getDoubleExtra("slng", 0)
                + " -> " + started.getDoubleExtra("elat", 0) + "," + started.getDoubleExtra("elng", 0));

        ActivityController<MapNavigationActivity> screen = Robolectric.buildActivity(MapNavigationActivity.class, started).setup();
        MapNavigationActivity activity = screen.get();
        ShadowLooper.idleMainLooper(); // the route is calculated
        assertTrue(activity.onNaviBackClick());
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
    }
}
