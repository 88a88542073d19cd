/*
 * Opens the order settings screen without a transition animation and hosts one
 * OrderSettingFragment in R.id.fragment_container. onAttachFragment records any attached settings
 * fragment, including one restored from saved state, so onCreate adds a new fragment only when
 * none is already there.
 */
package com.syrelio.driver.module.order.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class OrderSettingActivity extends BaseActivity {
    /**
     * The cast requires an Activity context; any other Context throws ClassCastException after
     * startActivity has already run.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderSettingActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    OrderSettingFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof OrderSettingFragment) {
            this.fragment=((OrderSettingFragment) fragment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_setting);
        if (fragment==null){
            replaceFragment(R.id.fragment_container, OrderSettingFragment.newInstance());
        }
    }
}
