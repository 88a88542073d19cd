// Stands in for ShareSDK (cn.sharesdk): looks a platform up by name. Declared as the app calls it: o = getPlatform.
package cn.sharesdk.framework;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    private ShareSDK() {
    }

    /** The platform with this name, or null for an unknown name. */
    public static Platform o(String name) {
        switch (name) {
            case Wechat.y:
                return new Wechat();
            case WechatMoments.y:
                return new WechatMoments();
            case QQ.y:
                return new QQ();
            case QZone.y:
                return new QZone();
            case Facebook.y:
                return new Facebook();
            default:
                return null;
        }
    }
}
