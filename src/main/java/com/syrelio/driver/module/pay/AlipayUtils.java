/*
 * Starts an Alipay payment and turns its result into PayEvent posts or a toast. pay starts a new
 * thread that runs PayTask.pay with the order string and wraps the result string in a message for
 * handler. handler parses that string into a PayResult and branches on its status. getInstance
 * must be called first: it stores the context that doPay casts to Activity, and it creates the
 * single shared instance together with its handler.
 */
package com.syrelio.driver.module.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.syrelio.driver.data.entity.PayResult;
import com.syrelio.driver.event.PayEvent;
import com.zenmevex.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AlipayUtils {
  private static AlipayUtils instance;
  private static Context context;
  private static final int SDK_PAY_FLAG = 1;
  private static final int SDK_CHECK_FLAG = 2;

  public static AlipayUtils getInstance(Context c) {
    // The context is overwritten on every call, even when the instance already exists, so a
    // payment uses whichever context was last passed here by the time doPay runs.
    context = c;
    if (instance == null) {
      synchronized (AlipayUtils.class) {
        if (instance == null) {
          instance = new AlipayUtils();
        }
      }
    }
    return instance;
  }

  private void doPay(String v) {
    // This cast throws ClassCastException on the payment thread if the stored context is not an
    // Activity.
    PayTask alipay = new PayTask((Activity) context);
    String result = alipay.pay(v);

    Message msg = new Message();
    msg.what = SDK_PAY_FLAG;
    msg.obj = result;
    handler.sendMessage(msg);
  }

  private void payInThread(final String v) {
    // pay returns at once; the PayTask call and the message post both happen on this new thread.
    Runnable payRunnable = () -> doPay(v);

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  public void pay(String orderInfo){
    payInThread(orderInfo);
  }

  /**
   * The no-argument Handler binds to the looper of the thread that constructs the instance, so
   * results are handled on the thread that first called getInstance.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          PayResult payResult = new PayResult((String) msg.obj);
          String resultInfo = payResult.getResultStatus();
          // Status "9000" posts PayEvent(1). Status "8000" only shows a toast and posts no event.
          // Any other status posts PayEvent(2) and then, apart from the case below, PayEvent(3);
          // for example, "4000" yields events 2 then 3.
          if (TextUtils.equals(resultInfo, "9000")) {
            EventBus.getDefault().post(new PayEvent(1));
          } else if(TextUtils.equals(resultInfo, "8000")){
            ToastUtil.getInstance().showToast("支付结果确认中");
          }else {
            EventBus.getDefault().post(new PayEvent(2));
            // "6004" only gets the event above
            if (!TextUtils.equals(resultInfo, "6004")) {
              EventBus.getDefault().post(new PayEvent(3));
            }
          }
          break;
        }
        case SDK_CHECK_FLAG: {
          ToastUtil.getInstance().showToast("检查结果为：" + msg.obj);
          break;
        }
        default:
          break;
      }
    }
  };
}
