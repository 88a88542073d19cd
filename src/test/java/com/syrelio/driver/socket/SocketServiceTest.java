package com.syrelio.driver.socket;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.standin.Position;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.event.BaseEvent;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.login.LoginTestKit;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.oss.RecordUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The background connection against the stub server's WebSocket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketServiceTest extends WithStubServer {
    private final List<BaseEvent> events = new CopyOnWriteArrayList<>();
    private ServiceController<SocketService> service;
    private String driverUuid;

    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event);
    }

    private BaseEvent awaitEvent(Class<? extends BaseEvent> kind, int type) {
        BaseEvent[] found = new BaseEvent[1];
        await(() -> events.stream().filter(e -> kind.isInstance(e) && e.type == type)
                .peek(e -> found[0] = e).findFirst().isPresent());
        return found[0];
    }

    /** A logged-in taxi driver whose service has connected and logged in on the socket. */
    @Before
    public void connect() {
        login("13800000001");
        driverUuid = Application.getAppComponent().getUserRepository().getLocalDriverUuid();
        Position.set(30.2741, 120.1551);
        EventBus.getDefault().register(this);
        service = Robolectric.buildService(SocketService.class).create();
        EventBus.getDefault().post(new SocketEvent(1));
        awaitEvent(NetworkEvent.class, 8);
    }

    @After
    public void disconnect() {
        EventBus.getDefault().unregister(this);
        service.destroy();
    }

    @Test
    public void pushesBecomeEvents() {
        String orderUuid = server.createOrder(new JSONObject().fluentPut("driverUuid", driverUuid)
                .fluentPut("businessType", 1).fluentPut("typeTime", 1)).getString("uuid");
        SocketPushContent order = (SocketPushContent) awaitEvent(OrderEvent.class, 2000).obj1;
        assertEquals(orderUuid, order.orderUuid);

        server.sendMessage(driverUuid, "系统通知", "今晚有雨");
        assertEquals("系统通知", ((SocketData) awaitEvent(MsgEvent.class, 6001).obj1).title);

        server.push(driverUuid, 3100, null, new JSONObject().fluentPut("title", "停止听单"));
        assertEquals("停止听单", ((SocketData) awaitEvent(UserEvent.class, 4).obj1).title);
    }

    /** The order rows of socket.md's push table: opCode -> the OrderEvent type subscribers get. */
    @Test
    public void everyOrderPushReachesItsEvent() {
        int[][] table = {{1013, 1013}, {2001, 2001}, {2002, 2002}, {2003, 2003}, {2004, 2004}, {2005, 2005},
                {2006, 2006}, {2130, 2001}, {2132, 2004}, {2133, 2005}, {2150, 3004}, {3004, 3004}, {3006, 3006}};
        for (int[] row : table) {
            String uuid = "o-" + row[0];
            server.push(driverUuid, row[0], uuid, null);
            await(() -> events.stream().anyMatch(e -> e instanceof OrderEvent && e.type == row[1]
                    && uuid.equals(((SocketPushContent) e.obj1).orderUuid)));
        }
        server.push(driverUuid, 2007, "o-2007", new JSONObject().fluentPut("totalFare", 12.5));
        assertEquals(12.5, (Double) awaitEvent(OrderEvent.class, 2007).obj1, 1e-9);
        server.push(driverUuid, 3007, "o-3007", new JSONObject().fluentPut("totalFare", 20.0));
        assertEquals(20.0, (Double) awaitEvent(OrderEvent.class, 3007).obj1, 1e-9);
        server.push(driverUuid, 2134, null, new JSONObject().fluentPut("report", "拼车合并")
                .fluentPut("mainOrderUuid", "m-1").fluentPut("orderUuidList", Arrays.asList("c-1", "c-2")));
        BaseEvent merged = awaitEvent(OrderEvent.class, 6000);
        assertArrayEquals(new String[]{"c-1", "c-2"}, (String[]) merged.obj1);
        assertEquals("m-1", merged.obj2);
    }

    @Test
    public void aBusinessUploadReportsThePosition() {
        await(() -> events.stream().anyMatch(e -> e instanceof NetworkEvent && e.type == 3));
        EventBus.getDefault().post(new SocketEvent(108, 3, "SJCF", null));
        await(() -> "SJCF".equals(server.driver(driverUuid).getString("positionType")));
        assertEquals(30.2741, server.driver(driverUuid).getDoubleValue("lat"), 1e-6);
    }

    @Test
    public void recordingIsKeyedByTheOrderItWasStartedFor() {
        // senders pass the trip's date, then the order
        EventBus.getDefault().post(new SocketEvent(1000, "2024-05-01", "o-42"));
        LoginTestKit.idle();
        EventBus.getDefault().post(new SocketEvent(1001));
        LoginTestKit.idle();
        assertTrue(RecordUtils.instance.getObjectKey(), RecordUtils.instance.getObjectKey().startsWith("record/2024-05-01/o-42_"));
    }
}
