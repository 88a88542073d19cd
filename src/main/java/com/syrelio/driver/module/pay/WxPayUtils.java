/*
 * Sends a WeChat payment request built from a WxpayInfo. getInstance must come before pay. Each
 * getInstance call stores the context, creates a fresh IWXAPI for the app id in
 * R.string.wechat_id, registers it and replaces the shared PayReq, while the WxPayUtils object
 * itself is made only once. pay checks the input and the installed API level, copies the info into
 * that PayReq and sends it.
 */
package com.syrelio.driver.module.pay;

import android.content.Context;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.event.PayEvent;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenmevex.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WxPayUtils {

  private static IWXAPI wxApi;
  private WxpayInfo payInfo;
  private static PayReq payReq;
  private static Context context;
  private static WxPayUtils instance;

  /**
   * Reads the payInfo that pay stored just before, so it must run after that assignment. All seven
   * fields go into the shared PayReq that sendPayReq then sends.
   */
  private void fillPayReq() {
    payReq.appId = payInfo.getAppid();
    payReq.partnerId = payInfo.getPartnerid();
    payReq.prepayId = payInfo.getPrepayid();
    payReq.packageValue = payInfo.getPkg();
    payReq.nonceStr = payInfo.getNoncestr();
    payReq.timeStamp = payInfo.getTimestamp();
    payReq.sign = payInfo.getSign();
  }

  public static WxPayUtils getInstance(Context c) {
    context = c;
    wxApi = WXAPIFactory.createWXAPI(c, c.getString(R.string.wechat_id));
    payReq = new PayReq();
    wxApi.registerApp(context.getString(R.string.wechat_id));
    if (instance == null) {
      synchronized (WxPayUtils.class) {
        if (instance == null) {
          instance = new WxPayUtils();
        }
      }
    }
    return instance;
  }

  private void sendPayReq() {
    wxApi.registerApp(context.getString(R.string.wechat_id));
    wxApi.sendReq(payReq);
  }

  public void pay(WxpayInfo payInfo) {

    // A null payInfo only logs and returns without posting any PayEvent, so listeners receive
    // nothing in this case.
    if (payInfo == null) {
      KLog.e("WxPayUtils--传入的WxpayInfo为空");
      return;
    }
    this.payInfo = payInfo;

    // Below this API level, pay shows a toast, posts PayEvent(3) and stops before the request is
    // filled. On the path that does send the request, pay itself posts no event.
    boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
    if (!isPaySupported) {
      // 未安装微信或微信版本过低
      ToastUtil.getInstance().showToast("您的手机没有安装微信或者微信版本过低");
      EventBus.getDefault().post(new PayEvent(3));
      return;
    }

    fillPayReq();
    sendPayReq();
  }
}
