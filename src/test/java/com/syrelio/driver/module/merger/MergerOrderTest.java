package com.syrelio.driver.module.merger;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.syrelio.driver.R;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketPushContent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The cards of merged orders, the countdown and an order that becomes invalid meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class MergerOrderTest extends WithStubServer {
    /** Logs the carpool driver in and opens the two pool orders merged, once both cards are laid out. */
    private MergerOrderActivity openMerged() {
        login("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MergerOrderActivity.class)
                .putExtra(MergerOrderActivity.KEY_ARRAY_ORDER, new String[]{"c-pool-1", "c-pool-2"});
        MergerOrderActivity merged = Robolectric.buildActivity(MergerOrderActivity.class, intent).setup().get();
        ViewPager pager = merged.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        return merged;
    }

    @Test
    public void cardsCountDownAndAnInvalidOrderShowsWhy() {
        MergerOrderActivity merged = openMerged();
        for (int i = 0; i < 2; i++) {   // each card counts its place among the merged orders
            View card = merged.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).requireView();
            assertEquals((i + 1) + "/2", ((TextView) card.findViewById(R.id.tvCount)).getText().toString());
        }
        TextView grab = merged.findViewById(R.id.tvGrab);
        assertFalse(grab.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(grab.isEnabled());
        assertTrue(grab.getText().toString().startsWith("收到派单\n"));

        SocketPushContent push = new SocketPushContent();
        push.data = new SocketData();
        push.data.orderUuid = "c-pool-2";
        push.data.content = "乘客已取消订单";
        EventBus.getDefault().post(new OrderEvent(2002, push));
        idle();
        View second = merged.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").requireView();
        assertEquals(View.VISIBLE, second.findViewById(R.id.llFail).getVisibility());
        assertEquals("乘客已取消订单", ((TextView) second.findViewById(R.id.tvFail)).getText().toString());

        grab.performClick();
        assertTrue(merged.isFinishing());
    }

    @Test
    public void aDragAfterTheGrabButtonIsOnKeepsTheCountdownGoing() {
        MergerOrderActivity merged = openMerged();
        ViewPager pager = merged.findViewById(R.id.viewPager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the button is on
        pager.beginFakeDrag(); // pauses the countdown
        pager.endFakeDrag();   // settles back: it goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue("the countdown did not close the screen", merged.isFinishing());
    }
}
