// Stand-in for PayPal Android SDK (not served; R8 name): com.paypal.android.sdk.fw, a result kind the tree only tests or prints.
package com.paypal.android.sdk;

public class fw {
}
