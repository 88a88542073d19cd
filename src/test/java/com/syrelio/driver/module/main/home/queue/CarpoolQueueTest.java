package com.syrelio.driver.module.main.home.queue;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.order.OrderTestKit.host;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.main.home.queuedetail.CarpoolQueueDetailActivity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.widget.SelectQueueCityPop;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Joining a queue site through the queue button and the site picker, its details; a held order's push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarpoolQueueTest extends WithStubServer {
    private static CarpoolQueueFragment showQueueScreen() {
        login("13800000003");
        Position.set(30.319, 120.159);
        return host(CarpoolQueueFragment.newInstance());
    }

    @Test
    public void pickingASiteJoinsItsQueue() {
        CarpoolQueueFragment queue = showQueueScreen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO");
        queue.getView().findViewById(R.id.tv_on_queue).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_private_number_confirm).performClick();
        await(() -> ReflectionHelpers.getField(queue, "cityPop") != null);
        View picker = ((SelectQueueCityPop) ReflectionHelpers.getField(queue, "cityPop")).getContentView();
        RecyclerView sites = picker.findViewById(R.id.rv_city);
        await(() -> sites.getAdapter() != null && sites.getAdapter().getItemCount() == 3);
        row(sites, 1).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();
        // the socket's answer to the location upload that the join sends first
        EventBus.getDefault().post(new NetworkEvent(7));
        TextView button = queue.getView().findViewById(R.id.tv_on_queue);
        await(() -> "排队中".equals(button.getText().toString()));
        assertEquals("site-hz-east", server.driver("drv-carpool").getString("queueSite"));

        queue.getView().findViewById(R.id.tv_queue).performClick();
        Activity detail = Robolectric.buildActivity(CarpoolQueueDetailActivity.class,
                awaitStarted(CarpoolQueueDetailActivity.class)).setup().get();
        TextView rank = detail.findViewById(R.id.tv_rank);
        await(() -> "当前排在第1位".equals(rank.getText().toString()));
        assertEquals("排队站点：杭州东站", ((TextView) detail.findViewById(R.id.tv_site)).getText().toString());

        // a fresh picker preselects the queued site: confirming without a tap joins it again
        long queuedAt = server.driver("drv-carpool").getLongValue("queuedAt");
        CarpoolQueueFragment again = host(CarpoolQueueFragment.newInstance());
        again.getView().findViewById(R.id.tv_on_queue).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_private_number_confirm).performClick();
        await(() -> ReflectionHelpers.getField(again, "cityPop") != null);
        ((SelectQueueCityPop) ReflectionHelpers.getField(again, "cityPop")).getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        await(() -> server.driver("drv-carpool").getLongValue("queuedAt") > queuedAt);
    }

    @Test
    public void heldOrderPushOpensThePopup() {
        showQueueScreen();
        SocketPushContent push = new SocketPushContent();
        push.opCode = 2000;
        push.orderUuid = "c-pool-1";
        push.data = new SocketData();
        push.data.orderUuid = "c-pool-1";
        push.data.mainOrderUuid = "c-pool-1";
        EventBus.getDefault().post(new OrderEvent(2000, push));
        Intent popup = awaitStarted(OrderPopupActivity.class);
        assertEquals("c-pool-1", popup.getStringExtra(OrderPopupActivity.EXTRA_ORDER_UUID));
    }
}
