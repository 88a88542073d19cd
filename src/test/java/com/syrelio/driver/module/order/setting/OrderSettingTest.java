package com.syrelio.driver.module.order.setting;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.WithStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order settings load from the server and are saved back with the complete button. */
@RunWith(RobolectricTestRunner.class)
public class OrderSettingTest extends WithStubServer {
    @Test
    public void loadedRemindTypeIsShownAndTheChangedOneSaved() {
        login("13800000002");
        Activity activity = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        ViewGroup remind = activity.findViewById(R.id.ss_config);
        // the seed's remind type 1 (全部) is the switch's last position
        await(() -> remind.getChildAt(2).getBackground() != null);

        remind.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_tag).getVisibility());
        remind.getChildAt(0).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_tag).getVisibility());
        click(activity, R.id.tv_complete);
        await(activity::isFinishing);
        assertEquals(2, Application.getAppComponent().getDutyRepository().getRemindType().toBlocking().first().remindType);
    }
}
