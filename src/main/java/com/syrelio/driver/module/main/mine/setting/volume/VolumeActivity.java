/*
 * Hosts VolumeFragment in fragment_container; start() launches the screen from any context.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class VolumeActivity extends BaseActivity {
    private VolumeFragment volumeFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VolumeActivity.class));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // After recreation, the restored fragment attaches during super.onCreate, so recording it
        // here lets onCreate skip adding a duplicate.
        if (fragment instanceof VolumeFragment) {
            volumeFragment = (VolumeFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        // Null only on a fresh start; in that case a new fragment is created and placed through
        // the base class's replaceFragment.
        if (volumeFragment == null) {
            volumeFragment = VolumeFragment.newInstance();
            replaceFragment(R.id.fragment_container, volumeFragment);
        }
    }
}
