// Stands in for the Alipay SDK (com.alipay.sdk.app.PayTask): billing, not rebuilt. No Alipay app or service is
// reachable here, so pay answers resultStatus 4000 (the payment was not made).
// Only a test (code in this package among the tests) may set paysForTest, and pay then answers 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Test hook: the simulated Alipay completes payments. */
    static boolean paysForTest = false;

    public PayTask(Activity activity) {
    }

    /** Blocks until the payment flow ends, like the SDK; answers "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        if (paysForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={4000};memo={Alipay is not available};result={}";
    }
}
