// Stands in for the WeChat SDK (com.tencent.mm.sdk): billing, not rebuilt. No WeChat app is installed here, so
// getWXAppSupportAPI() answers 0, registerApp and sendReq answer false and no payment is made.
// Only a test (code in this package among the tests) may install a simulated WeChat app: it sets
// installedSupportApi and whether that app pays; a PayReq sent to it then comes back, as from WeChat, in an
// intent to <package>.wxapi.WXPayEntryActivity that handleIntent turns into a PayResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {
    static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    /** Test hook: API level of the simulated WeChat app; 0 = not installed. */
    static int installedSupportApi = 0;
    /** Test hook: whether the simulated WeChat app completes a payment. */
    static boolean paysForTest = false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return installedSupportApi != 0;
        }

        @Override
        public int getWXAppSupportAPI() {
            return installedSupportApi;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (installedSupportApi == 0 || !(req instanceof PayReq)) return false;
            Intent answer = new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(EXTRA_COMMAND_TYPE, req.getType())
                    .putExtra(EXTRA_ERR_CODE, paysForTest ? BaseResp.ERR_OK : BaseResp.ERR_USER_CANCEL)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
