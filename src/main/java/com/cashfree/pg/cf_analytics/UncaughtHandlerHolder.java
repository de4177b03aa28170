/*
 * Holds one shared crash handler, created once when this class is first initialized.
 */
package com.cashfree.pg.cf_analytics;

public abstract class UncaughtHandlerHolder {
    public static final CFAnalyticsUncaughtExceptionHandler uncaughtHandler = new CFAnalyticsUncaughtExceptionHandler();
}
