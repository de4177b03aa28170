// Stand-in for Razorpay Checkout SDK (not served): com.razorpay.PaymentResultListener, the checkout's result on the paying activity.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
