// Stand-in for the Cashfree PG SDK (not served): the SDK logger, writing to logcat.
package com.cashfree.pg.base.logger;

import android.util.Log;

public final class CFLoggerService {
    private static final CFLoggerService INSTANCE = new CFLoggerService();

    public static CFLoggerService getInstance() {
        return INSTANCE;
    }

    public void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
