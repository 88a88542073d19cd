package com.syrelio.driver.module.order.detail;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.order.OrderTestKit.confirmDialog;
import static com.syrelio.driver.module.order.OrderTestKit.dispatch;
import static com.syrelio.driver.module.order.OrderTestKit.subStatus;
import static com.syrelio.driver.module.order.OrderTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.order.OrderTestKit;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The order detail screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderDetailTest extends WithStubServer {
    private static ActivityController<OrderDetailActivity> open(String orderUuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("ORDER_UUID", orderUuid);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
    }

    @Test
    public void departingToADispatchedAppointmentGoesOnDutyPicksUpAndOpensTheTrip() {
        OrderTestKit.loginAs("13800000001");
        String uuid = dispatch(server, "drv-taxi", 2);
        ActivityController<OrderDetailActivity> screen = open(uuid);
        OrderDetailActivity activity = screen.get();
        await(() -> activity.findViewById(R.id.tv_begin).getVisibility() == View.VISIBLE);
        assertEquals("未开始", text(activity, R.id.tv_status));
        assertEquals(server.order(uuid).getString("originAddress"), text(activity, R.id.tv_start));

        click(activity, R.id.tv_begin);
        confirmDialog(); // 现在出发去接乘客吗？
        Intent trip = awaitStarted(OrderOngoingActivity.class);
        assertEquals(uuid, trip.getStringExtra("ORDER_UUID"));
        assertEquals(210, subStatus(server, uuid));
        assertTrue(server.driver("drv-taxi").getBooleanValue("onWork"));
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void anOrderAnotherDriverHoldsShowsTheServerMessageAndClosesOnConfirm() {
        OrderTestKit.loginAs("13800000001");
        String uuid = dispatch(server, "drv-special", 1);
        ActivityController<OrderDetailActivity> screen = open(uuid);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("订单已被其他司机抢走",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        confirmDialog();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }
}
