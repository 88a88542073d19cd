package com.syrelio.driver.module.account;

import static org.junit.Assert.assertTrue;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.account.center.DriverCenterActivity;
import com.syrelio.driver.module.account.center.DriverCenterFragment;
import com.syrelio.driver.module.account.info.DriverInfoActivity;
import com.syrelio.driver.module.account.info.DriverInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The driver centre and driver info screens open with their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriverScreensTest {

    @Test
    public void driverCentreAndDriverInfoOpen() {
        DriverCenterActivity centre = Robolectric.buildActivity(DriverCenterActivity.class).setup().get();
        assertTrue(centre.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DriverCenterFragment);
        DriverInfoActivity info = Robolectric.buildActivity(DriverInfoActivity.class).setup().get();
        assertTrue(info.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DriverInfoFragment);
    }
}
