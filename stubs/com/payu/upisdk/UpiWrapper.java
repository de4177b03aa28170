// Stand-in for PayU UPI SDK (not served): com.payu.upisdk.UpiWrapper, reached by reflection from PaymentWrapper. Opens no UPI app:
// reports payments failed and intent apps unavailable through the handler, unless a test calls setPaid(true).
package com.payu.upisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class UpiWrapper {
    private static volatile boolean paid;
    private final Callback callback;

    /** The SDK's callbacks, delivered to the handler by method name. */
    public interface Callback {
        void onPaymentSuccess(String payuResponse, String merchantResponse);

        void onPaymentFailure(String payuResponse, String merchantResponse);

        void isPaymentOptionAvailable(Boolean available, String paymentType);
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public UpiWrapper(InvocationHandler handler) {
        callback = (Callback) Proxy.newProxyInstance(UpiWrapper.class.getClassLoader(), new Class<?>[]{Callback.class}, handler);
    }

    public void verifyVpa(String vpa) {
        Log.d("PAYU", "verifyVpa not available in the stand-in: " + vpa);
    }

    public void checkForPaymentAvailability(Context context, String key, String intentAppName, String paymentType, String salt) {
        callback.isPaymentOptionAvailable(paid, paymentType);
    }

    public void makePayment(Activity activity, View progressView, Bundle bundle) {
        String response = "{\"status\":\"" + (paid ? "success" : "failure") + "\",\"paymentType\":\"" + bundle.getString("paymentType") + "\"}";
        activity.runOnUiThread(() -> {
            if (paid)
                callback.onPaymentSuccess(response, null);
            else
                callback.onPaymentFailure(response, null);
        });
    }
}
