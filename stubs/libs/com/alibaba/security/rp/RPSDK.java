// Stands in for the face-verification SDK (com.alibaba.security.rp.RPSDK): a sign-in service, not rebuilt. There is
// no camera or verification service here, so every check reports AUDIT_NOT (not verified), on the main thread.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPSDK {

    public enum AUDIT {
        AUDIT_PASS,
        AUDIT_FAIL,
        AUDIT_NOT
    }

    public interface RPCompletedListener {
        /** code: the service's result code, "-1" when no verification took place. */
        void onAuditResult(AUDIT audit, String code);
    }

    private RPSDK() {
    }

    public static void start(String verifyToken, Context context, RPCompletedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuditResult(AUDIT.AUDIT_NOT, "-1"));
    }
}
