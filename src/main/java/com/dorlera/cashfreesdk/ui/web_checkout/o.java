package com.dorlera.cashfreesdk.ui.web_checkout;

public abstract class o {
    public static final int[] $SwitchMap$com$dorlera$cashfreesdk$ui$web_checkout$q = new int[q.values().length];

    static {
        try {
            $SwitchMap$com$dorlera$cashfreesdk$ui$web_checkout$q[q.WAITING_SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dorlera$cashfreesdk$ui$web_checkout$q[q.TIMED_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$dorlera$cashfreesdk$ui$web_checkout$q[q.SMS_RECEIVED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
