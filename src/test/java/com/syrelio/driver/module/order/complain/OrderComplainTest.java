package com.syrelio.driver.module.order.complain;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.login.WithStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A complaint about a finished order is submitted and then shown as being dealt with. */
@RunWith(RobolectricTestRunner.class)
public class OrderComplainTest extends WithStubServer {
    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderComplainActivity.class)
                .putExtra("ORDER_UUID", "o-special-yday");
        return Robolectric.buildActivity(OrderComplainActivity.class, intent).setup().get();
    }

    /** The list's footer: submit button, or the complaint's progress once there is one. */
    private static View footer(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    private static void awaitProgressShown(Activity activity) {
        await(() -> footer(activity).findViewById(R.id.tv_result_tag).getVisibility() == View.VISIBLE);
        assertEquals("处理进度", ((TextView) footer(activity).findViewById(R.id.tv_result_tag)).getText().toString());
        assertEquals(View.GONE, footer(activity).findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void complaintIsSubmittedWithTheChosenReason() {
        login("13800000002");
        Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 2);
        String reason = ((TextView) row(list, 1).findViewById(R.id.tv_content)).getText().toString();
        row(list, 1).findViewById(com.belvavik.driver.R.id.layout).performClick();
        footer(activity).findViewById(R.id.tv_submit).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_confirm).performClick();

        awaitProgressShown(activity);
        assertEquals(reason, ((TextView) row(list, 1).findViewById(R.id.tv_content)).getText().toString());

        // opened again, the screen asks the server and shows the same complaint
        awaitProgressShown(open());
    }
}
