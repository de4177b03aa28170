// Stand-in for PayPal Android SDK (not served; R8 name): com.paypal.android.sdk.payments.B, a result handed to a y.
package com.paypal.android.sdk.payments;

public class B {
}
