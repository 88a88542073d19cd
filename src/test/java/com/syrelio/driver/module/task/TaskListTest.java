package com.syrelio.driver.module.task;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static com.syrelio.driver.module.order.OrderTestKit.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.WithStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The task cards of the seed trip main-open (passenger c-arr-1, parcel c-arr-2). */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest extends WithStubServer {
    @Test
    public void cardsCallAndSlideTheTripOn() {
        login("13800000003");
        Application.getAppComponent().getAMapManager().getLastLocation();   // a device fix
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class)
                .putExtra("ORDER_UUID", "main-open").putExtra("orderStatus", "待出发");
        Activity tasks = Robolectric.buildActivity(TaskListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) tasks.findViewById(R.id.x_recycler_view)).getChildAt(0);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        View first = row(list, 0);
        assertEquals("尾号0003", ((TextView) first.findViewById(R.id.tv_passenger)).getText().toString());
        first.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:13900000003", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        slide(first.findViewById(R.id.slide_view));   // 行程开始: the whole trip departs
        // the slid card's own slider is put back: it takes a finger again
        long t = SystemClock.uptimeMillis();
        assertTrue(first.findViewById(R.id.slide_view)
                .dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 25, 0)));
        await(() -> server.order("c-arr-2").getIntValue("joinStatus") == 410);
        await(() -> "去接乘客".equals(((TextView) tasks.findViewById(R.id.tv_head_title)).getText().toString()));
        assertEquals(410, server.order("c-arr-1").getIntValue("joinStatus"));
        assertEquals(View.INVISIBLE, tasks.findViewById(R.id.img_head_left).getVisibility());
    }
}
