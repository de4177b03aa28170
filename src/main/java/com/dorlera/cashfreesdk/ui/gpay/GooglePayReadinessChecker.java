/*
 * Asks Google Pay whether this device can pay with UPI and reports the answer through a
 * GooglePayStatusListener, without creating an order or a payment. The request names API version
 * 2.0 and allows UPI as its only method. The answer arrives asynchronously in an
 * OnCompleteListener. A request that cannot be built and a failed task are both reported as
 * isNotReady.
 */
package com.dorlera.cashfreesdk.ui.gpay;

import android.content.Context;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayReadinessChecker {

    public static void checkReadiness(Context context, GooglePayStatusListener listener) {

        //  Create the PaymentClient
        PaymentsClient paymentsClient = Wallet.getPaymentsClient();


        JSONObject isReadyToPayJson = new JSONObject();
        try {
            isReadyToPayJson.put("apiVersion", 2);
            isReadyToPayJson.put("apiVersionMinor", 0);

            //  Request only the UPI payment method
            JSONArray allowedPaymentMethods = new JSONArray();
            JSONObject upi = new JSONObject();
            upi.put("type", "UPI");
            allowedPaymentMethods.put(upi);

            isReadyToPayJson.put("allowedPaymentMethods", allowedPaymentMethods);

            Task<Boolean> task =
                    paymentsClient.isReadyToPay(context, isReadyToPayJson.toString());
            task.addOnCompleteListener(
                    new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            try {
                                boolean result = task.getResult();
                                if (result) {
                                    listener.isReady();
                                } else {
                                    listener.isNotReady();
                                }
                            } catch (Exception e) {
                                //  Handle failure
                                listener.isNotReady();
                            }
                        }
                    });
        } catch (JSONException e) {
            // A request-building failure reports not ready synchronously, before checkReadiness
            // returns.
            e.printStackTrace();
            listener.isNotReady();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            listener.isNotReady();
        }
    }

}
