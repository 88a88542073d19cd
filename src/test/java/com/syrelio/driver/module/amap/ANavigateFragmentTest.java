package com.syrelio.driver.module.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.event.MapEvent;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ANavigateFragmentTest {
    private static final LatLng DRIVER = new LatLng(24.4800, 118.0900);
    private static final LatLng PICKUP = new LatLng(24.4950, 118.1100);

    @Test
    public void routesToThePickupShowsWhatIsLeftAndTheWaitBubble() {
        Position.set(DRIVER.latitude, DRIVER.longitude);
        AMapNavi.destroy();
        Application.getAppComponent().getAMapManager().getLastLocation();
        ShadowLooper.idleMainLooper();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        ANavigateFragment fragment = ANavigateFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        EventBus.getDefault().post(new MapEvent(106, DRIVER, PICKUP));
        ShadowLooper.idleMainLooper(); // route calculated, guidance starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // first guidance report

        View panel = fragment.getView();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rl_navigation).getVisibility());
        assertEquals("2622", ((TextView) panel.findViewById(R.id.navi_tv_distance)).getText().toString());
        assertEquals(View.GONE, panel.findViewById(R.id.navi_tv_road).getVisibility());

        // 到达上车点: guidance ends and the car bubble counts the wait
        EventBus.getDefault().post(new MapEvent(109));
        EventBus.getDefault().post(new MapEvent(206, 75, 12.5));
        assertEquals(View.GONE, panel.findViewById(R.id.rl_navigation).getVisibility());
        View bubble = ReflectionHelpers.getField(fragment, "bubbleView");
        assertTrue(((TextView) bubble.findViewById(R.id.tv_bubble_info)).getText().toString().endsWith("01:15"));
        // the first wait fee shows at once
        TextView money = bubble.findViewById(R.id.tv_bubble_money);
        assertEquals(View.VISIBLE, money.getVisibility());
        assertEquals("12.50元", money.getText().toString());
        screen.pause().stop().destroy();
    }
}
