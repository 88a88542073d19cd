package com.syrelio.driver.module.order.detail.carpool;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static com.syrelio.driver.module.order.OrderTestKit.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.main.home.carpool.CarpoolHomeTest;
import com.syrelio.driver.widget.SlideView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The carpool trip's detail, passenger by passenger (seed trip main-open: c-arr-1, parcel c-arr-2). */
@RunWith(RobolectricTestRunner.class)
public class CarpoolOrderDetailTest extends WithStubServer {
    private static ActivityController<CarpoolOrderDetailActivity> open(String mainOrderUuid) {
        login("13800000003");
        Application.getAppComponent().getAMapManager().getLastLocation();   // a device fix
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarpoolOrderDetailActivity.class)
                .putExtra("ORDER_UUID", mainOrderUuid);
        return Robolectric.buildActivity(CarpoolOrderDetailActivity.class, intent).setup();
    }

    private static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPassengerAdvancesAndTheParcelNeedsItsReceiptCode() {
        login("13800000003");
        RecyclerView trips = CarpoolHomeTest.header().findViewById(R.id.recycler_view);
        await(() -> trips.getAdapter().getItemCount() == 1);
        row(trips, 0).findViewById(R.id.layout_order).performClick();   // opened from its home card
        ActivityController<CarpoolOrderDetailActivity> detail = Robolectric.buildActivity(CarpoolOrderDetailActivity.class,
                awaitStarted(CarpoolOrderDetailActivity.class)).setup();
        View panel = detail.get().findViewById(R.id.ll_order_ongoing);
        SlideView bar = panel.findViewById(R.id.slide_view);
        RecyclerView chips = panel.findViewById(R.id.rv_pas_list);
        await(() -> "即将开始".equals(text(panel, R.id.tv_status)) && chips.getAdapter().getItemCount() == 2);

        // a passenger (pas-1) is merged into the trip: the 2134 push, as SocketService posts it, reloads the detail
        String merged = server.createOrder(new JSONObject().fluentPut("businessType", 3).fluentPut("dispatch", true)
                .fluentPut("driverUuid", "drv-carpool")).getString("uuid");
        EventBus.getDefault().post(new OrderEvent(6000, new String[]{merged}, "main-open"));
        await(() -> chips.getAdapter().getItemCount() == 3);

        String[][] steps = {{"等待接驾", "尾号0003"}, {"待上车", "尾号0003"}, {"等待接驾", "尾号0011"},
                {"待上车", "尾号0011"}, {"等待接驾", "尾号0001"}, {"待上车", "尾号0001"}, {"行程中", "尾号0003"}};
        for (String[] step : steps) {
            slide(bar);
            await(() -> step[0].equals(text(panel, R.id.tv_status)) && step[1].equals(text(panel, R.id.tv_info)));
        }
        // the trip started for both at once, and runs once both are on board
        assertEquals(500, server.order("c-arr-2").getIntValue("joinStatus"));

        slide(bar);   // the passenger arrives: the fare is to be confirmed
        Intent fee = awaitStarted(ConfirmFeeActivity.class);
        assertEquals("c-arr-1", fee.getStringExtra("orderUuid"));
        assertEquals(510, server.order("c-arr-1").getIntValue("joinStatus"));

        detail.pause().resume();   // back from the fee screen: reloaded, the fee still to confirm
        awaitStarted(ConfirmFeeActivity.class);

        // the parcel: without its receipt code the server answers 105001 and the code dialog opens
        row(chips, 1).performClick();
        idle();
        assertEquals("尾号0011", text(panel, R.id.tv_info));
        slide(bar);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View code = row(dialog.findViewById(R.id.rv_receipt_code), 0);
        ((EditText) code.findViewById(R.id.et_input_code)).setText("1111");
        code.findViewById(R.id.tv_save_code).performClick();
        await(() -> dialog.findViewById(R.id.tv_code_error).getVisibility() == View.VISIBLE);

        View again = row(dialog.findViewById(R.id.rv_receipt_code), 0);
        ((EditText) again.findViewById(R.id.et_input_code)).setText("2468");
        again.findViewById(R.id.tv_save_code).performClick();
        await(() -> server.order("c-arr-2").getBooleanValue("receiptConfirmed"));

        // both fares confirmed for the driver to collect: 收款 shows the fare of the chip tapped
        dialog.dismiss();
        CarpoolRepository carpool = Application.getAppComponent().getCarpoolRepository();
        carpool.stateChange("main-open", "c-arr-2", 600, null, 30.3, 120.1, "", 1).toBlocking().single();
        carpool.confirmBill("c-arr-1", 2, 0, 0, 0).toBlocking().single();
        carpool.confirmBill("c-arr-2", 2, 0, 0, 0).toBlocking().single();
        Application.getAppComponent().getConfigRepository().getV2Config(true).toBlocking().first();
        detail.pause().resume();
        await(() -> "尾号0001".equals(text(panel, R.id.tv_info)));   // reloaded: a tap before that is overwritten
        String[] uuids = {"c-arr-1", "c-arr-2"};
        for (int i : new int[]{1, 0}) {
            await(() -> chips.getAdapter().getItemCount() == 3);
            row(chips, i).performClick();
            idle();
            panel.findViewById(R.id.tvCash).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            String fare = String.format("%.2f", server.order(uuids[i]).getDoubleValue("totalFare"));
            assertEquals(fare, ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
            sheet.dismiss();
            idle();
        }
    }

    @Test
    public void aFinishedTripShowsTheCompletedView() {
        Activity detail = open("main-done").get();
        View completed = detail.findViewById(R.id.ll_order_completed);
        await(() -> completed.getVisibility() == View.VISIBLE);
        assertEquals("已完成", text(completed, R.id.tv_status));
        assertEquals("45.00元", text(completed, R.id.tv_price));
        assertEquals("成人1人", text(completed, R.id.tv_person));
        assertTrue(detail.findViewById(R.id.ll_order_ongoing).getVisibility() != View.VISIBLE);
    }
}
