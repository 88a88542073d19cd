/*
 * Hosts SettingFragment in fragment_container. onAttachFragment records the fragment whenever the
 * framework attaches one, including on recreation. onCreate therefore adds a new fragment only
 * when none was recorded, so no second copy is stacked on top of a restored one.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class SettingActivity extends BaseActivity {
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SettingFragment) {
            settingFragment = (SettingFragment) fragment;
        }
    }

    /**
     * Set either by onAttachFragment for a restored fragment or by onCreate for a new one.
     */
    private SettingFragment settingFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        if (settingFragment == null) {
            settingFragment = SettingFragment.newInstance();
            replaceFragment(
                    R.id.fragment_container, settingFragment);
        }
    }
}
