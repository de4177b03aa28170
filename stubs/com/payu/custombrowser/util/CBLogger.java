// Stand-in for PayU Custom Browser SDK (not served): com.payu.custombrowser.util.CBLogger, debug log.
package com.payu.custombrowser.util;

import android.util.Log;

public final class CBLogger {
    private CBLogger() {
    }

    public static void log(String message) {
        Log.d("PAYU", String.valueOf(message));
    }
}
