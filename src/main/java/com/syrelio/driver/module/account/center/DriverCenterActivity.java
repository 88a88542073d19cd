/*
 * Hosts the driver-center screen: it inflates a layout with a fragment container, places one
 * DriverCenterFragment in it, and remembers any such fragment reported through onFragmentAttached.
 */
package com.syrelio.driver.module.account.center;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class DriverCenterActivity extends BaseActivity {
    DriverCenterFragment driverCenterFragment;

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        if (fragment instanceof DriverCenterFragment) {
            this.driverCenterFragment = (DriverCenterFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_center);
        // When a DriverCenterFragment has already been reported to onFragmentAttached by this
        // point, no new one is placed, which keeps a second copy out of the container.
        if (driverCenterFragment == null) {
            replaceFragment(R.id.fragment_container, DriverCenterFragment.newInstance());
        }
    }
}
