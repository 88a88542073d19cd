// Stands in for ShareSDK (cn.sharesdk): the WeChat Moments platform; its app is not installed here.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    protected Throwable unavailable() {
        return new WechatClientNotExistException();
    }
}
