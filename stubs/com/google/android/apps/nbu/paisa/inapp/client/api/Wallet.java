// Stand-in for the Google Pay (India) in-app client Wallet (not served): gives a PaymentsClient.
package com.google.android.apps.nbu.paisa.inapp.client.api;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient() {
        return new PaymentsClient();
    }
}
