/*
 * Hosts LoginFragment and shows an anti-hijacking toast when the screen goes to the background
 * unexpectedly. The static showAntiHijackToast flag is shared with LoginFragment: onResume sets it
 * to true, while a back press or the fragment's own navigation clears it, and onPause reads it to
 * decide whether to warn. The activity also listens for the close-system-dialogs broadcast between
 * onCreate and onDestroy.
 */
package com.syrelio.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.util.InnerRecevier;
import com.zenmevex.utils.ToastUtil;

public class LoginActivity extends BaseActivity {
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private InnerRecevier systemDialogReceiver = new InnerRecevier();

    //为 true 时页面进入后台会提示防劫持
    public static boolean showAntiHijackToast = true;


    private LoginFragment loginFragment;

    /**
     * 启动器
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Clearing the task leaves login as the only activity in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        // Keeping an attached LoginFragment lets the null check in onCreate skip adding a second
        // one.
        if (fragment instanceof LoginFragment) {
            loginFragment = (LoginFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(systemDialogReceiver, intentFilter);

        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            replaceFragment(R.id.fragment_container, loginFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(systemDialogReceiver);
    }

    @Override
    public int getThemeColor() {
        return R.color.white;
    }

    /**
     * 按返回键时，不显示防劫持toast
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first down event of a press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showAntiHijackToast = false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (showAntiHijackToast) {
            ToastUtil.getInstance().showToast(getResources().getString(R.string.anti_hijacking));
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Reset on every resume, so any later pause warns unless an action clears the flag first.
        showAntiHijackToast = true;
        super.onResume();
    }
}
