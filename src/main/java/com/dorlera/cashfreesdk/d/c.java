package com.dorlera.cashfreesdk.d;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

/**
 * The SDK logger under its short name.
 */
public final class c {
    public static void a(String tag, String message) {
        PaymentLogger.logInfo(tag, message);
    }
}
