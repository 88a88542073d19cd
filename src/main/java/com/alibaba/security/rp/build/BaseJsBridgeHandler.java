/*
 * Base for JS bridge handlers: init stores the context, web view and callback, then passes the raw
 * parameter string to the subclass's execute. A handler can start an activity tagged with its
 * filter name and, if asked, register a one-shot local broadcast receiver on that same name. The
 * matching intent comes back through onIntentReceived. The fields are set only in init, so the
 * other methods rely on init having run first.
 */
package com.alibaba.security.rp.build;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BaseJsBridgeHandler {
    public IWVWebView webView;
    public WVCallBackContext callback;
    public Context context;

    private void registerFilterReceiver(){
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final String action = getFilterName();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        manager.registerReceiver(new ResultReceiver(this, action, manager), filter);
    }
    /**
     * Unless toString is overridden, this is the class name plus identity hash code, so each
     * instance usually gets its own action name.
     */
    public String getFilterName() {
        return this.toString();
    }

    public abstract boolean execute(String arrParams);

    public void onIntentReceived(Intent intent) {     }

    public void startActivityWithFilter(Intent intent, boolean registerBroadcast){
        intent.putExtra("FilterName", getFilterName());
        // NEW_TASK lets startActivity work from a context that is not an Activity, which would
        // otherwise throw.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (registerBroadcast) {
            registerFilterReceiver();
        }
    }

    public boolean init(Context context, IWVWebView webView, String arrParams, WVCallBackContext callbackContext) {
        this.callback = callbackContext;
        this.context = context;
        this.webView = webView;
        return execute(arrParams);
    }
}
