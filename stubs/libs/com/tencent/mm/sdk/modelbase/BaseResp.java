// Stands in for the WeChat SDK (com.tencent.mm.sdk): the WeChat app's answer; errCode 0 is success,
// ERR_USER_CANCEL (-2) a payment the user did not make.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;

    public abstract int getType();
}
