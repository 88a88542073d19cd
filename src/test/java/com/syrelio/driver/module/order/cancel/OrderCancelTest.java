package com.syrelio.driver.module.order.cancel;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.module.login.WithStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The driver cancels a dispatched order with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest extends WithStubServer {
    @Test
    public void cancelNeedsAReasonThenCancelsTheOrder() {
        login("13800000004");
        String uuid = server.createOrder(new JSONObject().fluentPut("driverUuid", "drv-express")
                .fluentPut("dispatch", true).fluentPut("typeTime", 2)).getString("uuid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCancelActivity.class).putExtra("ORDER_UUID", uuid);
        Activity activity = Robolectric.buildActivity(OrderCancelActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // header, the reasons, footer
        await(() -> list.getAdapter().getItemCount() > 2);
        int footer = list.getAdapter().getItemCount() - 1;

        row(list, footer).findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());

        row(list, 1).findViewById(com.belvavik.driver.R.id.layout).performClick();
        row(list, footer).findViewById(R.id.tv_submit).performClick();
        await(activity::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.order(uuid).getIntValue("mainStatus"));
    }
}
