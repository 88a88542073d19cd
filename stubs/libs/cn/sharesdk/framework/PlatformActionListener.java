// Stands in for ShareSDK (cn.sharesdk): told how a share ended. Declared as the app implements it:
// g0 = onComplete, m0 = onError, q0 = onCancel.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void g0(Platform platform, int action, HashMap<String, Object> result);

    void m0(Platform platform, int action, Throwable error);

    void q0(Platform platform, int action);
}
