package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 提现详情: hosts the WithdrawDetailsFragment of one withdrawal.
 */
public class WithdrawDetailsActivity extends BaseActivity {

    public static final String EXTRA_CASH_UUID = "CASH_UUID";

    private WithdrawDetailsFragment fragment;

    public static void start(Context context, String cashUuid) {
        Intent intent = new Intent(context, WithdrawDetailsActivity.class);
        intent.putExtra(EXTRA_CASH_UUID, cashUuid);
        context.startActivity(intent);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        if (fragment instanceof WithdrawDetailsFragment) {
            this.fragment = (WithdrawDetailsFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        if (fragment == null) {
            fragment = WithdrawDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_CASH_UUID));
            replaceFragment(R.id.fragment_container, fragment);
        }
    }
}
