/*
 * Hosts the driver info fragment in the activity_driver_info layout. onFragmentAttached records a
 * DriverInfoFragment when the base class reports one. onCreate adds a new fragment only when none
 * has been recorded by the time super.onCreate returns, so an already attached fragment is not
 * added twice.
 */
package com.syrelio.driver.module.account.info;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class DriverInfoActivity extends BaseActivity {
    DriverInfoFragment fragment ;

    @Override
    public void onFragmentAttached(Fragment attachedFragment) {
        super.onFragmentAttached(attachedFragment);
        if(attachedFragment instanceof DriverInfoFragment)
            fragment = (DriverInfoFragment) attachedFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_info);
        if (fragment == null){
            replaceFragment(R.id.fragment_container,DriverInfoFragment.newInstance());
        }
    }
}
