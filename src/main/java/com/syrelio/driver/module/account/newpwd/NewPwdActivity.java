/*
 * Hosts the password-reset screen. start packs the phone, first-login flag, ID card and code into
 * intent extras, and onCreate copies them into a NewPwdFragment placed in the container. The
 * static autoLockEnabled flag, which the fragment also writes, decides whether pausing shows the
 * anti_hijacking toast. onResume sets it true, a first press of Home or Back clears it, and the
 * fragment clears it before it navigates away.
 */
package com.syrelio.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.zenmevex.utils.ToastUtil;

/**
 * 重置密码页面
 */
public class NewPwdActivity extends BaseActivity {

    /**
     * Set by onAttachFragment, including when the system restores a fragment during super.onCreate
     * after recreation, so onCreate does not add a second one.
     */
    private NewPwdFragment fragment;

    /**
     * Static, so every instance of this activity and NewPwdFragment read and write the same value.
     */
    public static boolean autoLockEnabled = true;

    public static void start(Context context, String phone, boolean isFirstLogin, String idCard, String code) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment f) {
        super.onAttachFragment(f);
        if (f instanceof NewPwdFragment) {
            fragment = (NewPwdFragment) f;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        // Null on a fresh start; non-null when a restored fragment was already attached, whose
        // arguments still hold the original extras.
        if (fragment == null) {
            fragment = NewPwdFragment.newInstance(getIntent().getStringExtra("PHONE")
                    , getIntent().getBooleanExtra("ISFIRSTLOGIN", false)
                    , getIntent().getStringExtra("IDCARD")
                    , getIntent().getStringExtra("CODE"));
            replaceFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of zero limits this to the initial key-down, so holding the key does not
        // matter.
        if ((keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            autoLockEnabled = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Still true only if neither a Home/Back press nor the fragment's navigation cleared it
        // since the last onResume.
        if (autoLockEnabled) {
            ToastUtil.getInstance().showToast(getResources().getString(R.string.anti_hijacking));
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Rearms the toast each time the screen returns to the foreground.
        autoLockEnabled = true;
        super.onResume();
    }
}
