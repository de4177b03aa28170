// Stand-in for datatransport Logging: formatted messages to the Android log (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    private static String tag(String tag) {
        return "TRuntime." + tag;
    }

    public static void d(String tag, String message, Object arg) {
        Log.d(tag(tag), String.format(message, arg));
    }

    public static void i(String tag, String message, Object arg) {
        Log.i(tag(tag), String.format(message, arg));
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag(tag), message, e);
    }
}
