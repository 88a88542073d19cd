// Stands in for ShareSDK (cn.sharesdk): the Facebook platform; it cannot be reached from this host.
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook extends Platform {
    public static final String NAME = "Facebook";

    @Override
    protected Throwable unavailable() {
        return new IllegalStateException("Facebook cannot be reached from this host");
    }
}
