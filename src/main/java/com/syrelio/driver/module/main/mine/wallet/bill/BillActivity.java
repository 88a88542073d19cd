/*
 * Hosts the bill screen as a single BillFragment inside fragment_container. launch starts it from
 * any Context, and onFragmentAttached records an attached BillFragment so that onCreate adds a new
 * one only when none is held.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class BillActivity extends BaseActivity {
    private BillFragment fragment;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BillActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        // Only a BillFragment is kept; any other attached fragment leaves the field as it was.
        if (fragment instanceof BillFragment) {
            this.fragment = (BillFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);

        // If onFragmentAttached already recorded a BillFragment, no second copy is added to the
        // container.
        if (fragment == null) {
            fragment = BillFragment.newInstance();
            replaceFragment(R.id.fragment_container, fragment);
        }
    }
}
