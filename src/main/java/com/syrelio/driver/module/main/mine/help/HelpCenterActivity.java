/*
 * Hosts the help center screen: start() launches it from any Context, and onCreate() puts a
 * HelpCenterFragment into the fragment container unless one is already attached.
 */
package com.syrelio.driver.module.main.mine.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class HelpCenterActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }

    private HelpCenterFragment fragment;


    @Override
    public void onAttachFragment(Fragment fragment) {
        // Remembers a HelpCenterFragment the system attaches again, for example during
        // super.onCreate() after the activity is recreated, so the check below finds it.
        super.onAttachFragment(fragment);
        if (fragment instanceof HelpCenterFragment) {
            this.fragment = (HelpCenterFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        // Skipping the add when a fragment is already held keeps a second help fragment from
        // stacking over the restored one.
        if (this.fragment == null) {
            this.fragment = HelpCenterFragment.newInstance();
            replaceFragment(R.id.fragment_container, this.fragment);
        }

    }
}
