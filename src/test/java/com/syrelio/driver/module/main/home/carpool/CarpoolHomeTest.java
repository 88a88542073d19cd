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
import com.syrelio.driver.module.login.LoginTestKit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** M5: the carpool home lists the driver's trips and pool count; a waiting trip starts from its card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarpoolHomeTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoginTestKit.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startingAWaitingTrip() {
        login("13800000003");
        Position.set(30.319, 120.159);
        ViewGroup refresh = host(CarpoolHomeFragment.newInstance()).getView().findViewById(R.id.x_recycler_view);
        RecyclerView list = null;
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) refresh.getChildAt(i);
            }
        }
        ViewGroup header = (ViewGroup) row(list, 0);
        RecyclerView trips = header.findViewById(R.id.recycler_view);
        TextView pool = header.findViewById(R.id.tv_order_pool);
        // main-open (both passengers arranged) and the two open pool orders
        await(() -> trips.getAdapter().getItemCount() == 1 && "可抢订单2单".equals(pool.getText().toString()));
        TextView status = row(trips, 0).findViewById(R.id.tv_status);
        assertEquals("待出发", status.getText().toString());
        row(trips, 0).findViewById(R.id.btn_task).performClick();
        await(() -> "行程中".equals(((TextView) row(trips, 0).findViewById(R.id.tv_status)).getText().toString()));
        assertEquals(410, server.order("c-arr-1").getIntValue("joinStatus"));
    }
}
