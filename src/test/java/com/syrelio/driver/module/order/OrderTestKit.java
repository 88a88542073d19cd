package com.syrelio.driver.module.order;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.module.login.LoginTestKit;
import com.syrelio.driver.widget.SlideView;
import com.zenmevex.utils.encode.RandomUtil;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * What the order screens' tests share besides LoginTestKit: the driver logged in as the login
 * screen does it, with the config the launch loads and a known position; orders the server
 * dispatches, moved on through the app's repository; fragments hosted, list rows reached, dialogs
 * confirmed, slide bars slid.
 */
public final class OrderTestKit {
    public static final double LAT = 30.2741;
    public static final double LNG = 120.1551;

    private OrderTestKit() {
    }

    /** Logs the app's driver in as LoginPresenter does (seed password 123456); the mode follows the driver. */
    public static void login(String phone) {
        Application.getAppComponent().getUserRepository()
                .reqLogin(RandomUtil.encode(phone), RandomUtil.encode("123456")).toBlocking().first();
    }

    /** The server's config loaded (as the launch screen does), the driver logged in and located. */
    public static void loginAs(String mobile) {
        Application.getAppComponent().getConfigRepository().getV2Config(true).toBlocking().first();
        login(mobile);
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

    /** Shows the fragment in a plain activity, as the main screen's tabs do. */
    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LoginTestKit.idle();
        return fragment;
    }

    /** Lays the list out and answers the view of the row at the adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
