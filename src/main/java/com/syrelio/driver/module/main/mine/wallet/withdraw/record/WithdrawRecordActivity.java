/*
 * Hosts the withdrawal-record list. The activity shows a single WithdrawRecordFragment in
 * fragment_container and avoids adding a second one when the system recreates it.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class WithdrawRecordActivity extends BaseActivity {

    private WithdrawRecordFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * When the activity is recreated, the FragmentManager restores the previous fragment during
     * super.onCreate and reports it here, so the field is already set by the time onCreate checks
     * it.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof WithdrawRecordFragment) {
            this.fragment = (WithdrawRecordFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawale_record);

        // Only creates and adds a fragment on a fresh start; otherwise the restored one is kept
        // and no duplicate is stacked in the container.
        if (fragment == null) {
            fragment = WithdrawRecordFragment.newInstance();

            replaceFragment(R.id.fragment_container, fragment);
        }
    }

}
