// Stands in for ShareSDK (cn.sharesdk): the QZone platform; its app is not installed here.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQClientNotExistException;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    protected Throwable unavailable() {
        return new QQClientNotExistException();
    }
}
