package com.syrelio.driver.module.main.home.carpool;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.order.OrderTestKit.host;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.login.WithStubServer;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The carpool home lists the driver's trips and pool count; a trip starts and completes from its card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarpoolHomeTest extends WithStubServer {
    private boolean completed;

    /** Hosts the carpool home and answers its header, which holds the trip cards and the pool count. */
    public static ViewGroup header() {
        Position.set(30.319, 120.159);
        ViewGroup refresh = host(CarpoolHomeFragment.newInstance()).getView().findViewById(R.id.x_recycler_view);
        RecyclerView list = null;
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) refresh.getChildAt(i);
            }
        }
        return (ViewGroup) row(list, 0);
    }

    private static String status(RecyclerView trips) {
        return ((TextView) row(trips, 0).findViewById(R.id.tv_status)).getText().toString();
    }

    @Subscribe
    public void onOrder(OrderEvent event) {
        completed |= event.type == 4001;
    }

    @Test
    public void aTripRunsFromItsCardToCompleted() {
        login("13800000003");
        ViewGroup header = header();
        RecyclerView trips = header.findViewById(R.id.recycler_view);
        TextView pool = header.findViewById(R.id.tv_order_pool);
        // main-open (both passengers arranged) and the two open pool orders
        await(() -> trips.getAdapter().getItemCount() == 1 && "可抢订单2单".equals(pool.getText().toString()));
        assertEquals("待出发", status(trips));
        row(trips, 0).findViewById(R.id.btn_task).performClick();
        await(() -> "行程中".equals(status(trips)));
        assertEquals(410, server.order("c-arr-1").getIntValue("joinStatus"));

        // the task list takes both to the end and the driver collects both fares (520)
        CarpoolRepository carpool = Application.getAppComponent().getCarpoolRepository();
        for (int to : new int[]{420, 430, 600}) {
            for (String order : new String[]{"c-arr-1", "c-arr-2"}) {
                carpool.stateChange("main-open", order, to, "2468", 30.87, 120.093, "", 1).toBlocking().first();
            }
        }
        for (String order : new String[]{"c-arr-1", "c-arr-2"}) {
            carpool.confirmBill(order, 2, 0, 0, 0).toBlocking().first();
        }
        ((XRecyclerView) header.getRootView().findViewById(R.id.x_recycler_view)).onRefresh();   // a pull
        await(() -> "￥110.0/110.0 有未支付订单".equals(status(trips)));
        EventBus.getDefault().register(this);
        row(trips, 0).findViewById(R.id.btn_task).performClick();   // completes the trip
        await(() -> completed);   // 4001: the server took the "complete"
        EventBus.getDefault().unregister(this);
    }
}
