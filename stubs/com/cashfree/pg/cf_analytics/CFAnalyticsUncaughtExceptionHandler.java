// Stand-in for the Cashfree PG SDK (not served): CFAnalyticsUncaughtExceptionHandler, which logs a crash and passes it on.
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.base.logger.CFLoggerService;

public final class CFAnalyticsUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CFLoggerService.getInstance().e("CFAnalytics", "uncaught: " + throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
