/*
 * Handles WeChat payment results. On creation, and again for each new intent, the activity passes
 * the intent to the WeChat SDK, which calls back onResp. A pay response is turned into a PayEvent
 * on the default EventBus, and the activity then closes.
 */
package com.belvavik.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvavik.driver.R;
import com.syrelio.driver.event.PayEvent;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	/**
	 * Created in onCreate; onNewIntent reuses it, so it needs onCreate to have run first.
	 */
	private IWXAPI api;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_id));
        api.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, later getIntent calls would still return the intent the activity was
        // first started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type post nothing, but they still close the activity.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // 1: payment succeeded, 2: payment failed
            if (resp.errCode == 0){
                // errCode 0 is sent as PayEvent(1). Every other errCode is sent as PayEvent(2).
                EventBus.getDefault().post(new PayEvent(1));
            }else {
                EventBus.getDefault().post(new PayEvent(2));
            }
        }
		finish();
	}
}
