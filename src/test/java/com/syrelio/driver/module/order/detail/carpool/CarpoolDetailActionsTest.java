package com.syrelio.driver.module.order.detail.carpool;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static com.syrelio.driver.module.order.OrderTestKit.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.heatmap.MapNavigationActivity;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Reorder and save the sequence, navigate, contact passenger or parcel, service, complain. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolDetailActionsTest extends WithStubServer {
    private static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    @Test
    public void reorderNavigateContactServiceAndComplain() {
        login("13800000003");
        // the driver's position as SocketService saves it from each fix
        Application.getAppComponent().getUserRepository().saveLatLng(new LatLng(30.27, 120.15));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarpoolOrderDetailActivity.class)
                .putExtra("ORDER_UUID", "main-open");
        CarpoolOrderDetailActivity detail = Robolectric.buildActivity(CarpoolOrderDetailActivity.class, intent).setup().get();
        View panel = detail.findViewById(R.id.ll_order_ongoing);
        await(() -> "即将开始".equals(text(panel, R.id.tv_status)));
        slide(panel.findViewById(R.id.slide_view));
        await(() -> "等待接驾".equals(text(panel, R.id.tv_status)));

        panel.findViewById(R.id.iv_gps).performClick();   // to the first passenger's pickup
        assertEquals(30.3190, awaitStarted(MapNavigationActivity.class).getDoubleExtra("elat", 0), 0.0001);
        idle();   // ButterKnife takes the next click once the looper has run
        panel.findViewById(R.id.iv_phone).performClick();   // a passenger is dialled
        assertEquals("tel:13900000003", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        idle();
        panel.findViewById(R.id.tvTag2).performClick();
        assertEquals("c-arr-1", awaitStarted(OrderComplainActivity.class).getStringExtra("ORDER_UUID"));
        idle();
        panel.findViewById(R.id.tvTag1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // drag the parcel in front (as the long-press drag does), then save the sequence
        RecyclerView chips = panel.findViewById(R.id.rv_pas_list);
        row(chips, 1);
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(touchHelper(detail), "mCallback");
        RecyclerView.ViewHolder parcel = chips.findViewHolderForAdapterPosition(1);
        assertTrue(drag.onMove(chips, parcel, chips.findViewHolderForAdapterPosition(0)));
        drag.clearView(chips, parcel);
        View save = panel.findViewById(R.id.tv_sequence_complete);
        assertEquals(View.VISIBLE, save.getVisibility());
        idle();
        save.performClick();
        await(() -> server.order("c-arr-2").getIntValue("sequenceNumber") == 1 && save.getVisibility() == View.GONE);
        assertEquals(2, server.order("c-arr-1").getIntValue("sequenceNumber"));
        assertEquals("尾号0011", text(panel, R.id.tv_info));

        idle();
        panel.findViewById(R.id.iv_phone).performClick();   // a parcel offers sender or receiver
        Dialog phones = ShadowDialog.getLatestDialog();
        assertTrue(phones.isShowing());
        idle();   // lets ButterKnife's click guard (static) open again for the next tests
    }

    private static ItemTouchHelper touchHelper(CarpoolOrderDetailActivity detail) {
        Object holder = ReflectionHelpers.getField(detail.getSupportFragmentManager().getFragments().get(0), "ongoingHolder");
        return ReflectionHelpers.getField(holder, "touchHelper");
    }
}
