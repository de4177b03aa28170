package com.dorlera.cashfreesdk.sms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * SMS one-time-code reading: receiver registration, the user-consent request and OTP extraction.
 */
public interface SmsListener {
    void registerSmsReceiver(Context context);

    void unregisterSmsReceiver(Context context);

    void requestUserConsent(Activity context);

    /**
     * len is the expected digit count, and the code comes back as a String.
     */
    String extractOtp(int len, Bundle extras);
}
