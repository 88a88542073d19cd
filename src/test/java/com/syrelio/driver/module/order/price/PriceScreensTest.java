package com.syrelio.driver.module.order.price;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.login.LoginTestKit.type;
import static com.syrelio.driver.module.order.OrderTestKit.confirmDialog;
import static com.syrelio.driver.module.order.OrderTestKit.dispatch;
import static com.syrelio.driver.module.order.OrderTestKit.driveToDestination;
import static com.syrelio.driver.module.order.OrderTestKit.slide;
import static com.syrelio.driver.module.order.OrderTestKit.subStatus;
import static com.syrelio.driver.module.order.OrderTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.order.OrderTestKit;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.widget.SlideView;
import com.zenmevex.utils.NumberUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Fare input, payment choice, fare check and fare detail against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceScreensTest extends WithStubServer {
    /** A dispatched order the driver has driven to its destination (400). */
    private static String arrivedOrder(String mobile, String driverUuid) {
        OrderTestKit.loginAs(mobile);
        String uuid = dispatch(server, driverUuid, 1);
        driveToDestination(uuid);
        return uuid;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String orderUuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ORDER_UUID", orderUuid);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The fare of the arrived order set to 30, then 现金收款 on its payment choice, confirmed. */
    private static ActivityController<PriceSelectActivity> cashTaken(String uuid) {
        Application.getAppComponent().getOrderRepository().reqUpdateFare(uuid, 30.0, 0.0).toBlocking().first();
        ActivityController<PriceSelectActivity> screen = open(PriceSelectActivity.class, uuid);
        PriceSelectActivity activity = screen.get();
        await(() -> "30.0".equals(text(activity, R.id.tv_price)));

        click(activity, R.id.tv_received_cash);
        confirmDialog(); // 确认已收到乘客支付的现金？
        return screen;
    }

    private static double fee(JSONObject order, String item) {
        for (Object o : order.getJSONArray("orderCostItemBean")) {
            if (item.equals(((JSONObject) o).getString("item"))) return ((JSONObject) o).getDoubleValue("cost");
        }
        return 0;
    }

    @Test
    public void meterAndDecimalExtraFeeUpdateTheFareAndOpenThePaymentChoice() {
        String uuid = arrivedOrder("13800000001", "drv-taxi");
        ActivityController<PriceInputActivity> screen = open(PriceInputActivity.class, uuid);
        PriceInputActivity activity = screen.get();
        type(activity, R.id.et_meter, "35.5");
        type(activity, R.id.et_additional, "2.5");
        assertEquals("确认费用 38.0元", text(activity, R.id.btn_check));

        click(activity, R.id.btn_check);
        assertEquals(uuid, awaitStarted(PriceSelectActivity.class).getStringExtra("ORDER_UUID"));
        await(activity::isFinishing);
        assertEquals(500, subStatus(server, uuid));
        assertEquals(38.0, server.order(uuid).getDoubleValue("totalFare"), 0.001);
        screen.pause().stop().destroy();
    }

    @Test
    public void cashWithTheCollectionChannelOffIsConfirmedAtTheServer() {
        server.config(JSON.parseObject("{driverConfig:{driverPay:{taxi:{on:false}}}}"));
        try {
            String uuid = arrivedOrder("13800000001", "drv-taxi");
            ActivityController<PriceSelectActivity> screen = cashTaken(uuid);
            PriceSelectActivity activity = screen.get();
            await(activity::isFinishing);
            assertEquals(600, subStatus(server, uuid));
            assertEquals("cash", server.order(uuid).getString("payType"));
            screen.pause().stop().destroy();
        } finally {
            server.config(JSON.parseObject("{driverConfig:{driverPay:{taxi:{on:true}}}}"));
        }
    }

    @Test
    public void cashWithTheCollectionChannelOnOpensThePaySheetWithTheFare() {
        String uuid = arrivedOrder("13800000001", "drv-taxi");
        ActivityController<PriceSelectActivity> screen = cashTaken(uuid);
        Intent pay = awaitStarted(OrderPayActivity.class);
        assertEquals(uuid, pay.getStringExtra("ORDER_UUID"));
        assertEquals(30.0, pay.getDoubleExtra("PRICE", 0), 0.001);
        assertEquals(500, subStatus(server, uuid));
        screen.pause().stop().destroy();
    }

    @Test
    public void wholeYuanFeesAddUpAndTheConfirmedFeesReachTheServer() {
        String uuid = arrivedOrder("13800000002", "drv-special");
        ActivityController<PriceCheckActivity> screen = open(PriceCheckActivity.class, uuid);
        PriceCheckActivity activity = screen.get();
        double base = server.order(uuid).getDoubleValue("totalFare");
        await(() -> (NumberUtil.formatAmount(base) + "元").equals(text(activity, R.id.tv_price)));
        SlideView slider = activity.findViewById(R.id.slide_view);

        type(activity, R.id.et_highspeed, "10");
        assertEquals(NumberUtil.formatAmount(base + 10) + "元", ReflectionHelpers.getField(slider, "price"));
        type(activity, R.id.et_highspeed, "12");
        type(activity, R.id.et_parking, "5");
        assertEquals(NumberUtil.formatAmount(base + 17) + "元", ReflectionHelpers.getField(slider, "price"));
        slide(slider);
        await(activity::isFinishing);
        JSONObject order = server.order(uuid);
        assertEquals(500, order.getIntValue("subStatus"));
        assertEquals(12.0, fee(order, "高速费"), 0.001);
        assertEquals(5.0, fee(order, "停车费"), 0.001);
        screen.pause().stop().destroy();
    }

    @Test
    public void fareDetailListsTheItemsAndOpensThePriceRulePage() {
        String uuid = arrivedOrder("13800000002", "drv-special");
        ActivityController<PriceDetailActivity> screen = open(PriceDetailActivity.class, uuid);
        PriceDetailActivity activity = screen.get();
        int items = server.order(uuid).getJSONArray("orderCostItemBean").size();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == items);
        assertEquals(NumberUtil.formatAmount(server.order(uuid).getDoubleValue("totalFare")),
                NumberUtil.formatAmount(Double.parseDouble(text(activity, R.id.tv_price).replace("元", ""))));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_rule).getVisibility());
        click(activity, R.id.tv_rule);
        String url = awaitStarted(H5Activity.class).getStringExtra(H5Activity.EXTRA_URL);
        assertTrue(url, url.contains("/h5/priceRules") && url.endsWith("orderUuid=" + uuid));
        screen.pause().stop().destroy();
    }
}
