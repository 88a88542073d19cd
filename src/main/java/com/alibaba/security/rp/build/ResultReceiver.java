/*
 * One-shot local broadcast receiver registered by BaseJsBridgeHandler under its filter name. The
 * first intent whose action matches is passed to the owner's onIntentReceived. The receiver then
 * unregisters itself from the same manager, so later broadcasts on that action no longer reach the
 * owner.
 */
package com.alibaba.security.rp.build;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ResultReceiver extends BroadcastReceiver {
    public final BaseJsBridgeHandler owner;
    public final LocalBroadcastManager manager;
    public final String action;

    public ResultReceiver(BaseJsBridgeHandler owner, String action, LocalBroadcastManager manager) {
        this.owner = owner;
        this.action = action;
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (action.equals(intent.getAction())) {
            owner.onIntentReceived(intent);
            manager.unregisterReceiver(this);
        }
    }
}
