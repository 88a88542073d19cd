package com.syrelio.driver.module.order.pool;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.order.carpoolpool.CarpoolPoolActivity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order pools list the grabbable orders; tapping one opens its popup. */
@RunWith(RobolectricTestRunner.class)
public class PoolTest extends WithStubServer {
    /** Waits for the pool's list items, taps the first and answers the popup's order. */
    private static String openFirst(Activity pool, int items) {
        RecyclerView list = pool.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == items);
        row(list, 0).performClick();
        Intent popup = awaitStarted(OrderPopupActivity.class);
        return popup.getStringExtra(OrderPopupActivity.EXTRA_ORDER_UUID);
    }

    @Test
    public void poolOpensThePopupOfAnOpenOrder() {
        login("13800000001");
        Activity pool = Robolectric.buildActivity(PoolActivity.class).setup().get();
        // o-taxi-open is the taxi drivers' only open order (o-taxi-expired has run out); then the list's end
        assertEquals("o-taxi-open", openFirst(pool, 2));
    }

    @Test
    public void carpoolPoolOpensThePopupOfAPoolOrder() {
        login("13800000003");
        Activity pool = Robolectric.buildActivity(CarpoolPoolActivity.class).setup().get();
        assertEquals(true, openFirst(pool, 2).startsWith("c-pool-"));
    }
}
