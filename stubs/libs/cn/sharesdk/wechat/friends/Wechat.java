// Stands in for ShareSDK (cn.sharesdk): the WeChat friends platform; its app is not installed here.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    protected Throwable unavailable() {
        return new WechatClientNotExistException();
    }
}
