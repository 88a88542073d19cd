/*
 * Starts and hosts the verification-code screen. start() puts the phone, the first-login flag and
 * the ID card into Intent extras under PHONE, ISFIRSTLOGIN and IDCARD. onCreate reads them back
 * into CodeFragment.newInstance and places that fragment in R.id.fragment_container, unless one
 * was already reported through onFragmentAttached.
 */
package com.syrelio.driver.module.account.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 验证码界面
 */
public class CodeActivity extends BaseActivity {
    private CodeFragment codeFragment;
    public static void start(Context context, String mPhone,boolean isFirstLogin,String idCard) {
        Intent starter = new Intent(context, CodeActivity.class);
        starter.putExtra("PHONE", mPhone);
        starter.putExtra("ISFIRSTLOGIN", isFirstLogin);
        starter.putExtra("IDCARD", idCard);
        context.startActivity(starter);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        if (fragment instanceof CodeFragment) {
            this.codeFragment = (CodeFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        if (codeFragment == null) {
            // A missing ISFIRSTLOGIN extra reads as false, and missing PHONE or IDCARD extras read
            // as null.
            codeFragment = CodeFragment.newInstance(getIntent().getStringExtra("PHONE"),getIntent().getBooleanExtra("ISFIRSTLOGIN",false),getIntent().getStringExtra("IDCARD"));
            replaceFragment(R.id.fragment_container, codeFragment);
        }
    }
}
