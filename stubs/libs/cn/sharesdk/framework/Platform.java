// Stands in for ShareSDK (cn.sharesdk): a social platform to share to. The platforms' apps and services are not
// on this host, so a share is not done: the listener's onError gets the platform's reason.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    /** Why a share cannot be done on this host. */
    protected abstract Throwable unavailable();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) listener.onError(this, ACTION_SHARE, unavailable());
    }

    /** What to share; the setters are declared as the app calls them and keep each value under that name. */
    public static class ShareParams {
        private final Map<String, Object> values = new HashMap<>();

        public void a0(String value) {
            values.put("a0", value);
        }

        public void l0(int value) {
            values.put("l0", value);
        }

        public void m0(String value) {
            values.put("m0", value);
        }

        public void q0(String value) {
            values.put("q0", value);
        }

        public void r0(String value) {
            values.put("r0", value);
        }

        public void s0(String value) {
            values.put("s0", value);
        }

        public void t0(String value) {
            values.put("t0", value);
        }
    }
}
