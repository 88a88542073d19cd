/*
 * Hosts the carpool order pool screen by inflating a layout with a fragment container and adding
 * one CarpoolPoolFragment to it. It keeps a reference to that fragment so the same fragment is not
 * added twice. The list itself is handled by the fragment.
 */
package com.syrelio.driver.module.order.carpoolpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CarpoolPoolActivity extends BaseActivity {

    @Inject
    CarpoolPoolPresenter presenter;

    CarpoolPoolFragment fragment;

    /**
     * Starts the screen with no extras, because the fragment needs no arguments.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CarpoolPoolActivity.class);
        context.startActivity(starter);
    }

    /**
     * On re-creation, restored fragments attach during super.onCreate, which runs before the null
     * check in onCreate, so this records the existing fragment and stops a second one being added.
     */
    @Override
    public void onAttachFragment(@NotNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CarpoolPoolFragment)
            this.fragment = (CarpoolPoolFragment) fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool);
        if (fragment == null) {
            fragment = CarpoolPoolFragment.newInstance();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, fragment);
            ft.commit();
        }
    }
}
