package com.syrelio.driver.module.order.ongoing;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.order.OrderTestKit.LAT;
import static com.syrelio.driver.module.order.OrderTestKit.LNG;
import static com.syrelio.driver.module.order.OrderTestKit.dispatch;
import static com.syrelio.driver.module.order.OrderTestKit.slide;
import static com.syrelio.driver.module.order.OrderTestKit.subStatus;
import static com.syrelio.driver.module.order.OrderTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.OrderTestKit;
import com.syrelio.driver.widget.SlideView;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The ongoing trip screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderOngoingTest extends WithStubServer {
    /** A fix from the location client, as the navigation widget passes it on. */
    private static void fix(double lat) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(LNG);
        EventBus.getDefault().post(new MapEvent(205, location));
    }

    @Test
    public void arrivesWaitsCarriesThePassengerAndArrivesWithTheTracedMileage() {
        OrderTestKit.loginAs("13800000001");
        String uuid = dispatch(server, "drv-taxi", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOngoingActivity.class)
                .putExtra("ORDER_UUID", uuid);
        ActivityController<OrderOngoingActivity> screen = Robolectric.buildActivity(OrderOngoingActivity.class, intent).setup();
        OrderOngoingActivity activity = screen.get();
        SlideView slider = activity.findViewById(R.id.ongoing_slide_view);
        await(() -> server.order(uuid).getString("originAddress").equals(text(activity, R.id.ongoing_tv_address)));

        slide(slider); // 到达上车地点
        await(() -> subStatus(server, uuid) == 220 && "等待中".equals(text(activity, R.id.tv_head_title)));
        await(() -> "0.0元".equals(ReflectionHelpers.getField(slider, "price"))); // wait fare, free so far

        slide(slider); // 乘客已上车
        await(() -> subStatus(server, uuid) == 300 && activity.findViewById(R.id.head_view).getVisibility() == View.GONE);
        assertEquals(server.order(uuid).getString("destAddress"), text(activity, R.id.ongoing_tv_address));
        for (int i = 0; i < 3; i++) fix(LAT + 0.001 * i); // two legs of about 111 m
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the trace query runs

        slide(slider); // 到达目的地
        Intent detail = awaitStarted(OrderDetailActivity.class);
        assertEquals(uuid, detail.getStringExtra("ORDER_UUID"));
        assertTrue(detail.getBooleanExtra("REFRESH", false));
        assertEquals(400, subStatus(server, uuid));
        assertEquals(0.22, server.order(uuid).getDoubleValue("mileage"), 0.005);
        assertEquals(LAT, server.order(uuid).getDoubleValue("destLat"), 1e-6);
        screen.pause().stop().destroy();
    }
}
