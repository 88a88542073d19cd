package com.syrelio.driver.module.order.pay;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvavik.driver.wxapi.WXPayEntryActivity;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.WithStubServer;
import com.tencent.mm.sdk.openapi.WeChatForTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Collecting an unpaid order through balance, Alipay and WeChat (stand-ins answer unpaid). */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest extends WithStubServer {
    @After
    public void removeWeChat() {
        WeChatForTest.install(false);
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unpaidChannelsKeepTheSheetAndWeChatsAnswerPaysTheOrder() {
        login("13800000001");
        // the pay channels come from the config the start screen loads
        Application.getAppComponent().getConfigRepository().getV2Config(true).toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("ORDER_UUID", "o-taxi-unpaid").putExtra("PRICE", 23.5);
        Activity sheet = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        assertEquals("23.50元", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());

        // the passenger's balance is short (seed: 5)
        click(sheet, R.id.layout_balance);
        awaitToast("乘客余额不足，请选择其他支付方式");
        click(sheet, R.id.layout_alipay);
        awaitToast("支付失败");
        click(sheet, R.id.layout_wechat);
        awaitToast("您的手机没有安装微信或者微信版本过低");
        assertFalse(sheet.isFinishing());

        WeChatForTest.install(true);
        click(sheet, R.id.layout_wechat);
        Intent answer = awaitStarted(WXPayEntryActivity.class);
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        await(sheet::isFinishing);
        assertEquals(true, entry.isFinishing());
        await(() -> server.order("o-taxi-unpaid").getIntValue("mainStatus") == 4);
    }
}
