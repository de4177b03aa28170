/*
 * Asks the server for a payment's status. The status endpoint is chosen from the payment type, and
 * the order, app and transaction ids from the bundle are sent with auth headers built from its
 * token entry. Results go to the caller's listeners, and Amazon checks also send a payment code.
 */
package com.dorlera.cashfreesdk.api.orders;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.core.text.OrderApiBase;

import com.dorlera.cashfreesdk.core.api.client.ApiClient;

import java.util.HashMap;

public class VerifyOrderApi extends OrderApiBase{

    public void verifyOrder(Context context, String paymentStage, CreateOrderApi.PaymentType paymentType, Bundle paymentBundle, ApiSuccessListener successListener, ApiErrorListener errorListener){

        String baseUrl = OrderApiBase.baseUrl(paymentStage);

        String url;
        // UPI and GPay both check status through the UPI endpoint.
        switch (paymentType) {
            case AMAZON:
                // Each branch breaks, so case order does not matter; with stage TEST, AMAZON
                // resolves to baseUrl + billpay/amazonpayment/checkstatus.
                url = baseUrl + (paymentStage.equals("TEST") ? "billpay/" : "") +
                        "amazonpayment/checkstatus";
                break;
            case UPI:
            default:
                url = baseUrl + (paymentStage.equals("TEST") ? "billpay/" : "") +
                        "upi/checkStatusPayRequest";
                break;
            case PHONE_PE:
                url = baseUrl + (paymentStage.equals("TEST") ? "billpay/" : "") +
                        "phonepepayment/checkstatus";
                break;
        }

        ApiClient apiClient = client();
        HashMap<String, String> headers = OrderApiBase.authHeaders(paymentBundle.getString("token"));

        Log.d("VerifyOrderApi", "Payment verification params");

        HashMap<String, String> params = new HashMap<>();
        // These three reads have no default, so absent keys put null values into params, unlike
        // paymentCode below, which falls back to an empty string.
        String orderId = paymentBundle.getString("orderId");
        String appId = paymentBundle.getString("appId");
        String transactionId = paymentBundle.getString("transactionId");

        params.put("orderId", orderId);
        Log.d("VerifyOrderApi", "orderId" + orderId);

        params.put("appId", appId);
        Log.d("VerifyOrderApi", "appId" + appId);

        params.put("transactionId", transactionId);
        Log.d("VerifyOrderApi", "transactionId" + transactionId);

        // paymentCode is sent only for Amazon; every other type sends just the three ids.
        if(paymentType == CreateOrderApi.PaymentType.AMAZON){
            String paymentCode = paymentBundle.getString("paymentCode", "");
            params.put("paymentCode", paymentCode);
            Log.d("VerifyOrderApi", "paymentCode" + paymentCode);

        }

        apiClient.sendRequest(context, url, headers, params, successListener, errorListener);

    }
}
