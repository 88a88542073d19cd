package com.syrelio.driver.module.address;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.login.LoginTestKit.type;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.vo.AddressVO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Picking the same-way address among the places found in the located city. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends WithStubServer {
    private final LatLng before = Position.get();

    @After
    public void backToThePositionBefore() {
        Position.set(before.latitude, before.longitude);
    }

    @Test
    public void aPlaceFoundInTheCityIsConfirmedAndCached() {
        login("13800000003");
        Position.set(30.26, 120.15);   // Hangzhou
        Application.getAppComponent().getAMapManager().getLastLocation();
        idle();
        Activity picker = Robolectric.buildActivity(AddressActivity.class).setup().get();
        idle();
        assertEquals("杭州市", ((TextView) picker.findViewById(R.id.tvCity)).getText().toString());

        type(picker, R.id.etAddress, "杭州");   // 杭州东站 only: the search keeps to the city
        RecyclerView found = picker.findViewById(R.id.rvAddress);
        await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("杭州东站", ((TextView) row(found, 0).findViewById(R.id.tvAddress)).getText().toString());

        row(found, 0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertTrue(picker.isFinishing());
        AddressVO cached = Application.getAppComponent().getDutyRepository().getCacheAddress();
        assertEquals("杭州东站", cached.getAddress());
    }
}
