package com.syrelio.driver.module.fee;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.entity.FareEntity;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.module.fee.details.FeeDetailsActivity;
import com.syrelio.driver.module.login.WithStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Confirming the extra fees of a carpool passenger at 510, and the fare's details. */
@RunWith(RobolectricTestRunner.class)
public class FeeScreensTest extends WithStubServer {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void extraFeesAreConfirmedAndSentToThePassenger() {
        login("13800000003");
        Application.getAppComponent().getConfigRepository().getV2Config(true).toBlocking().first();
        CarpoolRepository carpool = Application.getAppComponent().getCarpoolRepository();
        String[][] trip = {{"c-arr-1", "410"}, {"c-arr-1", "420"}, {"c-arr-1", "430"}, {"c-arr-2", "420"},
                {"c-arr-2", "430"}, {"c-arr-1", "600"}};
        for (String[] step : trip) {
            carpool.stateChange("main-open", step[0], Integer.parseInt(step[1]), null, 30.3, 120.1, "", 1).toBlocking().single();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmFeeActivity.class)
                .putExtra("orderStatus", 510).putExtra("mainOrderUuid", "main-open").putExtra("orderUuid", "c-arr-1");
        Activity fee = Robolectric.buildActivity(ConfirmFeeActivity.class, intent).setup().get();
        await(() -> "90.00".equals(text(fee, R.id.tvPrice)));

        fee.onBackPressed();   // the fee must be confirmed first
        assertFalse(fee.isFinishing());

        EditText other = fee.findViewById(R.id.etOther);
        other.setText("2");   // no field holds the focus
        assertTrue(text(fee, R.id.tvConfirm).contains("92.00元"));
        EditText highway = fee.findViewById(R.id.etHighway);
        shadowOf(fee).setCurrentFocus(highway);   // typing goes to the focused field
        other.setText("");   // and to a field other than the focused one
        assertTrue(text(fee, R.id.tvConfirm).contains("90.00元"));
        highway.setText("10.5");
        assertTrue(text(fee, R.id.tvConfirm).contains("100.50元"));
        click(fee, R.id.tvConfirm);
        await(fee::isFinishing);
        assertEquals(530, server.order("c-arr-1").getIntValue("joinStatus"));
        assertEquals(100.5, server.order("c-arr-1").getDoubleValue("totalFare"), 0.001);

        // a screen for the fee just confirmed: the server refuses it again, and the driver is told
        Activity again = Robolectric.buildActivity(ConfirmFeeActivity.class, intent).setup().get();
        await(() -> "100.50".equals(text(again, R.id.tvPrice)));
        click(again, R.id.tvConfirm);
        await(() -> "当前不能确认费用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void detailsListTheFareItems() {
        login("13800000003");
        FareEntity fare = Application.getAppComponent().getCarpoolRepository().getFareItems("c-arr-2").toBlocking().single();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeDetailsActivity.class).putExtra("KEY_FARE", fare);
        Activity details = Robolectric.buildActivity(FeeDetailsActivity.class, intent).setup().get();
        idle();

        assertEquals("20.00", text(details, R.id.tvPrice));
        View item = row(details.findViewById(R.id.recyclerView), 0);
        assertEquals("拼车费", ((TextView) item.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
