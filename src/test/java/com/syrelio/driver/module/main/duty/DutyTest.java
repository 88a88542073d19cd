package com.syrelio.driver.module.main.duty;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.module.order.setting.OrderSettingActivity;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.SocketService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Going on duty, order pushes reaching the popup one at a time, off duty dropping them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DutyTest extends WithStubServer {
    private ActivityController<FragmentActivity> screen;
    private DutyFragment duty;

    /** A taxi driver with the duty screen shown, gone on duty through its button. */
    @Before
    public void goOnDuty() {
        login("13800000001");
        Position.set(30.2741, 120.1551);
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        duty = DutyFragment.newInstance();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, duty).commitNow();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO");
        duty.getView().findViewById(R.id.tv_on_duty).performClick();
        // the recording consent, then the socket's answer to the on-duty location upload
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_private_number_confirm).performClick();
        EventBus.getDefault().post(new NetworkEvent(7));
        await(() -> "听单中".equals(dutyText()));
        assertTrue(server.driver("drv-taxi").getBooleanValue("onWork"));
    }

    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }

    private String dutyText() {
        return ((TextView) duty.getView().findViewById(R.id.tv_on_duty)).getText().toString();
    }

    /** What SocketService posts for a 2000 push of a new grabbable order. */
    private static String pushNewOrder() {
        String uuid = server.createOrder(new JSONObject().fluentPut("businessType", 1).fluentPut("typeTime", 1)).getString("uuid");
        push(uuid);
        return uuid;
    }

    private static void push(String orderUuid) {
        SocketPushContent push = new SocketPushContent();
        push.opCode = 2000;
        push.orderUuid = orderUuid;
        push.data = new SocketData();
        push.data.orderUuid = orderUuid;
        EventBus.getDefault().post(new OrderEvent(2000, push));
    }

    @Test
    public void aSecondPushWaitsUntilTheDutyScreenIsBack() throws Exception {
        // let the queue check of the first resume (2 s) pass, so only the later resume's check runs
        Thread.sleep(2100);
        idle();
        String first = pushNewOrder();
        assertEquals(first, awaitStarted(OrderPopupActivity.class).getStringExtra(OrderPopupActivity.EXTRA_ORDER_UUID));
        screen.pause();
        String second = pushNewOrder();
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.resume();
        assertEquals(second, awaitStarted(OrderPopupActivity.class).getStringExtra(OrderPopupActivity.EXTRA_ORDER_UUID));
    }

    @Test
    public void aPushWhoseOrderCannotBeLoadedHoldsNoLaterPush() throws Exception {
        Thread.sleep(2100);   // past the queue check of the first resume
        idle();
        push("no-such-order");
        Thread.sleep(500);
        idle();
        String next = pushNewOrder();
        assertEquals(next, awaitStarted(OrderPopupActivity.class).getStringExtra(OrderPopupActivity.EXTRA_ORDER_UUID));
    }

    @Test
    public void aNewDutyScreenShowsTheServersStatusAndOpensOrderSettings() {
        ActivityController<FragmentActivity> again = Robolectric.buildActivity(FragmentActivity.class).setup();
        DutyFragment shown = DutyFragment.newInstance();
        again.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
        // the screen started SocketService; once it runs, the duty status is asked for
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        TextView onDuty = shown.getView().findViewById(R.id.tv_on_duty);
        await(() -> "听单中".equals(onDuty.getText().toString()));
        shown.getView().findViewById(R.id.tv_setting).performClick();
        // pushes of waiting orders may open popups first
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && OrderSettingActivity.class.getName().equals(next.getComponent().getClassName());
        });
        again.pause().stop().destroy();
        service.destroy();
    }

    @Test
    public void offDutyDropsPushes() throws Exception {
        duty.getView().findViewById(R.id.tv_off_duty).performClick();
        await(() -> "出车".equals(dutyText()));
        assertFalse(server.driver("drv-taxi").getBooleanValue("onWork"));
        pushNewOrder();
        Thread.sleep(500);
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
