// Stand-in for PayPal Android SDK (not served; R8 name): com.paypal.android.sdk.payments.y, receiver of results (a) and states (b).
package com.paypal.android.sdk.payments;

public interface y {
    void a(B result);

    void b(Object state);
}
