/*
 * Logging calls with empty bodies, so every tag and message passed in is discarded.
 */
package com.dorlera.cashfreesdk.utils;

import android.content.Context;

public class PaymentLogger {
    public static void init(Context context) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }
}
