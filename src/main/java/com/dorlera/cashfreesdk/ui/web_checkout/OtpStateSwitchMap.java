/*
 * Lookup table from OtpState ordinal to a case number (WAITING_SMS 1, TIMED_OUT 2, SMS_RECEIVED
 * 3); states not listed map to 0.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

public abstract class OtpStateSwitchMap {
    public static final int[] $SwitchMap$com$dorlera$cashfreesdk$ui$web_checkout$OtpState = new int[OtpState.values().length];

    static {
        // Each entry is guarded by NoSuchFieldError, so a missing constant leaves its slot at 0
        // instead of failing class setup.
        try {
            $SwitchMap$com$dorlera$cashfreesdk$ui$web_checkout$OtpState[OtpState.WAITING_SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dorlera$cashfreesdk$ui$web_checkout$OtpState[OtpState.TIMED_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dorlera$cashfreesdk$ui$web_checkout$OtpState[OtpState.SMS_RECEIVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
