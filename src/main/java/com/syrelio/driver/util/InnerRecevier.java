package com.syrelio.driver.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrelio.driver.module.account.modify.PwdModifyActivity;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.syrelio.driver.module.login.LoginActivity;

/**
 * Receives ACTION_CLOSE_SYSTEM_DIALOGS. When the user leaves with the Home or Recents key, the
 * password screens are left on purpose, so their anti-hijacking toast is not shown.
 */
public class InnerRecevier extends BroadcastReceiver {
    private static final String KEY_REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(KEY_REASON);
        if (REASON_HOME_KEY.equals(reason) || REASON_RECENT_APPS.equals(reason)) {
            LoginActivity.showAntiHijackToast = false;
            NewPwdActivity.autoLockEnabled = false;
            PwdModifyActivity.antiHijackingEnabled = false;
        }
    }
}
