// Stands in for ShareSDK (cn.sharesdk): the QQ platform; its app is not installed here.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    protected Throwable unavailable() {
        return new QQClientNotExistException();
    }
}
