package com.syrelio.driver.module.city;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.login.LoginTestKit.type;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.standin.Position;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.event.UIEvent;
import com.syrelio.driver.module.login.WithStubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The opened cities, filtered by name or pinyin, and the located city. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest extends WithStubServer {
    private final LatLng before = Position.get();
    private Object picked;

    @After
    public void backToThePositionBefore() {
        Position.set(before.latitude, before.longitude);
    }

    @Subscribe
    public void onCity(UIEvent event) {
        picked = event.obj1;
    }

    @Test
    public void citiesFilterAndThePickedOneIsPosted() {
        login("13800000003");
        Position.set(30.26, 120.15);   // Hangzhou
        Application.getAppComponent().getAMapManager().getLastLocation();
        idle();
        Activity picker = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        RecyclerView cities = picker.findViewById(R.id.rvCity);
        await(() -> cities.getAdapter().getItemCount() == 3);
        assertEquals("当前定位城市：杭州市", ((TextView) picker.findViewById(R.id.tvLocation)).getText().toString());

        type(picker, R.id.etCity, "hu");   // pinyin huzhou
        assertEquals(1, cities.getAdapter().getItemCount());
        type(picker, R.id.etCity, "绍");   // name 绍兴市
        assertEquals("绍兴市", ((TextView) row(cities, 0).findViewById(R.id.tvCity)).getText().toString());

        EventBus.getDefault().register(this);
        row(cities, 0).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals("绍兴市", picked);
        assertTrue(picker.isFinishing());
    }
}
