package com.syrelio.driver.module.order.popup;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.order.OrderTestKit;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The popup of a grabbable order (a carpool one too); grabbing it, or finding it taken by another driver. */
@RunWith(RobolectricTestRunner.class)
public class OrderPopupTest extends WithStubServer {
    /** Logs the app's driver in and opens the popup of a new grabbable appointment of its mode. */
    private Activity openPopup(String phone, int businessType, String origin) {
        OrderTestKit.login(phone);
        JSONObject spec = new JSONObject().fluentPut("businessType", businessType).fluentPut("typeTime", 2)
                .fluentPut("typeInteractive", 2).fluentPut("originAddress", origin);
        String uuid = server.createOrder(spec).getString("uuid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPopupActivity.class)
                .putExtra(OrderPopupActivity.EXTRA_ORDER_UUID, uuid);
        Activity popup = Robolectric.buildActivity(OrderPopupActivity.class, intent).setup().get();
        await(() -> origin.equals(((TextView) popup.findViewById(R.id.tv_start)).getText().toString()));
        return popup;
    }

    @Test
    public void grabbingOpensTheOngoingTrip() {
        Activity popup = openPopup("13800000004", 4, "武林广场");
        String uuid = popup.getIntent().getStringExtra(OrderPopupActivity.EXTRA_ORDER_UUID);
        click(popup, R.id.tv_grab);
        Intent ongoing = awaitStarted(OrderOngoingActivity.class);
        assertEquals(uuid, ongoing.getStringExtra("ORDER_UUID"));
        assertEquals("drv-express", server.order(uuid).getString("driverUuid"));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void grabFailsWhenAnotherDriverTookTheOrder() throws Exception {
        Activity popup = openPopup("13800000002", 2, "黄龙体育中心");
        String uuid = popup.getIntent().getStringExtra(OrderPopupActivity.EXTRA_ORDER_UUID);
        // the other driver of the same service grabs it first
        String token = post("login/login", "mobile=13800000006&password=123456", null).getJSONObject("data").getString("token");
        assertEquals(200, post("token/specialOrder/grab", "orderUuid=" + uuid, token).getIntValue("code"));

        click(popup, R.id.tv_grab);
        TextView fail = popup.findViewById(R.id.tv_fail);
        await(() -> "订单已被其他司机抢走".equals(fail.getText().toString()));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.layout_fail).getVisibility());
        assertEquals("drv-first", server.order(uuid).getString("driverUuid"));
    }

    @Test
    public void aCarpoolOrderShowsItsTitleDestinationAndMileage() {
        Activity popup = openPopup("13800000003", 3, "杭州汽车北站");
        assertTrue(((TextView) popup.findViewById(R.id.tv_title)).getText().toString().startsWith("预约 | "));
        assertEquals("湖州汽车站", ((TextView) popup.findViewById(R.id.tv_end)).getText().toString());
        assertEquals("预估里程 75 公里", ((TextView) popup.findViewById(R.id.tv_mile)).getText().toString());
    }

    /** A form POST to the driver API, as another driver's phone would send it. */
    private static JSONObject post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/v1/driver/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(in.next());
        }
    }
}
