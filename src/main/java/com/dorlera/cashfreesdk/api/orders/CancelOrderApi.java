/*
 * Reports that the user dropped out of a payment. It posts the order, app and transaction ids from
 * the payment bundle to the dropped-user status endpoint through the shared API client, and the
 * caller's listeners receive the result.
 */
package com.dorlera.cashfreesdk.api.orders;

import android.content.Context;
import android.os.Bundle;

import androidx.core.text.OrderApiBase;

import com.dorlera.cashfreesdk.core.api.client.ApiClient;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;

public class CancelOrderApi extends OrderApiBase {

    public void cancelOrder(Context context, String paymentStage, CreateOrderApi.PaymentType paymentType, Bundle paymentBundle, ApiSuccessListener successListener, ApiErrorListener errorListener){

        String baseUrl = OrderApiBase.baseUrl(paymentStage);

        String url;
        // Every payment type reports dropped users to the same endpoint.
        switch (paymentType) {
            case UPI:
            default:
                // Stage TEST inserts a billpay/ segment, giving baseUrl +
                // billpay/upi/droppedUserStatus, while any other stage yields baseUrl +
                // upi/droppedUserStatus; paymentStage must not be null for the equals call.
                url = baseUrl + (paymentStage.equals("TEST") ? "billpay/" : "") +
                        "upi/droppedUserStatus";
                break;
        }
        PaymentLogger.logInfo("CancelOrderApi", "Verify Request Header : " );

        ApiClient apiClient = client();
        // Auth headers come from the bundle's token entry, not from tokenData as in order
        // creation.
        HashMap<String, String> headers = OrderApiBase.authHeaders(paymentBundle.getString("token"));

        PaymentLogger.logInfo("CancelOrderApi", "Order Cancellation API params");

        HashMap<String, String> params = new HashMap<>();
        // getString without a default yields null for a missing key, and that null is stored in
        // params as is.
        String orderId = paymentBundle.getString("orderId");
        String appId = paymentBundle.getString("appId");
        String transactionId = paymentBundle.getString("transactionId");

        params.put("orderId", orderId);
        PaymentLogger.logInfo("CancelOrderApi", "orderId" + orderId);

        params.put("appId", appId);
        PaymentLogger.logInfo("CancelOrderApi", "appId" + appId);

        params.put("transactionId", transactionId);
        PaymentLogger.logInfo("CancelOrderApi", "transactionId" + transactionId);

        apiClient.sendRequest(context, url, headers, params, successListener, errorListener);

    }
}
