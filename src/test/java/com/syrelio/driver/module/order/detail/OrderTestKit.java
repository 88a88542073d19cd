package com.syrelio.driver.module.order.detail;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.module.login.LoginTestKit;
import com.syrelio.driver.widget.SlideView;

import java.util.HashMap;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * What the order screen tests share: a driver logged in through the app with the server's config
 * loaded (as launch and login leave it) and a known position, orders the server dispatches to
 * that driver, an order moved on through the app's repository, dialogs confirmed, slide bars slid.
 */
public final class OrderTestKit {
    public static final double LAT = 30.2741;
    public static final double LNG = 120.1551;

    private OrderTestKit() {
    }

    public static void loginAs(String mobile) {
        AppComponent app = Application.getAppComponent();
        app.getUserRepository().reqLogin(mobile, "123456").toBlocking().first();
        app.getConfigRepository().getV2Config(true).toBlocking().first();
        locate(LAT, LNG);
    }

    /** Sets the phone's position, as the location client and the socket service report it. */
    public static void locate(double lat, double lng) {
        Position.set(lat, lng);
        Application.getAppComponent().getAMapManager().getLastLocation();
        Application.getAppComponent().getUserRepository().saveLatLng(new LatLng(lat, lng));
        LoginTestKit.idle();
    }

    /** typeTime 1 (now) is dispatched at 210, 2 (appointment) at 200. */
    public static String dispatch(StubServer server, String driverUuid, int typeTime) {
        return server.createOrder(new JSONObject().fluentPut("driverUuid", driverUuid)
                .fluentPut("dispatch", true).fluentPut("typeTime", typeTime)).getString("uuid");
    }

    /** 210 to 400 (8 km) through the app's repository, as the ongoing trip screen goes. */
    public static void driveToDestination(String orderUuid) {
        OrderRepository orders = Application.getAppComponent().getOrderRepository();
        orders.reqDepart(orderUuid, "{}").toBlocking().first();
        orders.reqGetOn(orderUuid, 0.0, "{}").toBlocking().first();
        HashMap<String, Object> arrival = new HashMap<>();
        arrival.put("orderUuid", orderUuid);
        arrival.put("tripDistance", 8.0);
        orders.arrive(arrival).toBlocking().first();
    }

    public static int subStatus(StubServer server, String orderUuid) {
        return server.order(orderUuid).getIntValue("subStatus");
    }

    public static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps 确定 on the dialog on top. */
    public static void confirmDialog() {
        LoginTestKit.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        LoginTestKit.idle();
    }

    /** Drags the thumb of a slide bar to its end. */
    public static void slide(SlideView view) {
        view.layout(0, 0, 400, 50);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 25, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, 25, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 400, 25, 0));
        LoginTestKit.idle();
    }
}
