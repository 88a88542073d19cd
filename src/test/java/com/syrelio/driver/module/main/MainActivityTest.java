package com.syrelio.driver.module.main;

import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.home.queue.CarpoolQueueFragment;
import com.syrelio.driver.socket.SocketData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main shell of a logged-in taxi driver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest extends WithStubServer {
    private MainActivity main;
    private TabLayout tabs;
    private View duty;

    @Before
    public void openMain() {
        login("13800000001");
        // LaunchActivity loads the config before any route to this screen
        Application.getAppComponent().getConfigRepository().getV2Config(true).toBlocking().first();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = main.findViewById(R.id.tab_main);
        duty = main.findViewById(R.id.fl_main_duty);
    }

    @Test
    public void homeTabCarriesTheDutyOverlay() {
        assertEquals(3, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(0).getText().toString());
        assertEquals("订单", tabs.getTabAt(2).getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, duty.getVisibility());

        tabs.getTabAt(2).select();
        assertEquals(View.GONE, duty.getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, duty.getVisibility());
    }

    @Test
    public void aCarpoolDriverGetsTheCarpoolScreens() {
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) instanceof DutyFragment);
        login("13800000003");
        MainActivity carpool = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(carpool.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) instanceof CarpoolQueueFragment);
    }

    @Test
    public void keepsTheScreenOnFromSettingsAndShowsALostNetwork() {
        Application.getAppComponent().getUserRepository().setScreenStatue(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_notice).getVisibility());
    }

    @Test
    public void backTwiceLeaves() {
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTakenOrderReturnsToHome() {
        tabs.getTabAt(0).select();
        org.simple.eventbus.EventBus.getDefault().post("", "take_order_success");
        idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void aBanPushLogsOut() {
        SocketData data = new SocketData();
        data.title = "账号已封禁";
        data.content = "请联系客服";
        EventBus.getDefault().post(new UserEvent(4, data));
        idle();
        // an order reminder from the home screen may open after it: the latest dialog with the ban's title
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_title) != null
                && "账号已封禁".equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString())).reduce((a, b) -> b).orElse(null);
        assertNotNull(dialog);

        dialog.findViewById(R.id.tv_confirm).performClick();
        awaitStarted(LoginActivity.class);
        assertFalse(Application.getAppComponent().getUserRepository().isLogin());
    }
}
