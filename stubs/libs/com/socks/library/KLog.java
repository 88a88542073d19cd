// Stands in for KLog (com.socks.library), a logging helper: writes to android.util.Log under the tag "KLog".
// The app calls it under short names only; each is declared as called, all at debug level except e.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void e(Object msg) {
        Log.e(TAG, text(msg));
    }

    public static void k(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void r(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void l(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void s(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    /** Logs where it was called from. */
    public static void j() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d(TAG, caller.getClassName() + "." + caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")");
    }

    private static String text(Object msg) {
        return msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
    }
}
