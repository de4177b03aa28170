// Stand-in for the Google Pay (India) in-app client WalletUtils (not served): the payment data
// JSON in a result intent.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.content.Intent;

public final class WalletUtils {
    private WalletUtils() {
    }

    public static String getPaymentDataFromIntent(Intent data) {
        return data == null ? null : data.getStringExtra(PaymentsClient.EXTRA_PAYMENT_DATA);
    }
}
