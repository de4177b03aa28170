/*
 * Submits a new payment order. The endpoint is picked from the payment type and stage, order and
 * customer fields are copied from the payment bundle into request params, and these go with auth
 * headers to the shared API client. The PaymentType defined here also selects the endpoints for
 * the cancel and verify calls.
 */
package com.dorlera.cashfreesdk.api.orders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.text.OrderApiBase;

import com.dorlera.cashfreesdk.core.api.client.ApiClient;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;

public class CreateOrderApi extends OrderApiBase {

    /**
     * These are the values the endpoint switches handle; GPAY has no case of its own in any of
     * them, so it always takes the default branch.
     */
    public enum PaymentType {
        UPI, GPAY,PHONE_PE,AMAZON
    }

    public void createOrder(Context context, String paymentStage, PaymentType paymentType, Bundle paymentBundle, ApiSuccessListener successListener, ApiErrorListener errorListener) {

        String baseUrl = OrderApiBase.baseUrl(paymentStage);

        String url;
        // UPI and GPay both go through the UPI submit endpoint.
        switch (paymentType) {
            case UPI:
            // default sits beside UPI rather than last; because every case ends in break, PHONE_PE
            // and AMAZON still reach their own URLs.
            default:
                url = baseUrl + (paymentStage.equals("TEST") ? "billpay/" : "") +
                        "checkout/post/upi-submit";
                break;
            case PHONE_PE:
                url = baseUrl + (paymentStage.equals("TEST") ? "billpay/" : "") +
                        "/phonepepayment/processpayment";
                break;
            case AMAZON:
                url = baseUrl + (paymentStage.equals("TEST") ? "billpay/" : "") +
                        "/amazonpayment/processpayment";
                break;
        }

        ApiClient apiClient = client();

        // Headers are built from tokenData read without a default, so a missing entry passes null
        // here, even though the tokenData param below becomes an empty string.
        HashMap<String, String> headers = OrderApiBase.authHeaders(paymentBundle.getString("tokenData"));
        PaymentLogger.logInfo("CreateOrderApi", "Order Creation params ");

        // Each field defaults to an empty string, so every key put below is present in the request
        // even when the bundle lacks it; only paymentMode and the PhonePe extras are conditional.
        String paymentMode = paymentBundle.getString("paymentMode", "");
        String orderId = paymentBundle.getString("orderId", "");
        String orderCurrency = paymentBundle.getString("orderCurrency", "");
        String paymentModes = paymentBundle.getString("paymentModes", "");
        String source = paymentBundle.getString("source", "");
        String orderNote = paymentBundle.getString("orderNote", "");
        String appId = paymentBundle.getString("appId", "");
        String customerName = paymentBundle.getString("customerName", "");
        String customerEmail = paymentBundle.getString("customerEmail", "");
        String customerPhone = paymentBundle.getString("customerPhone", "");
        String paymentTokenData = paymentBundle.getString("tokenData", "");
        String orderAmount = paymentBundle.getString("orderAmount", "");
        String notifyUrl = paymentBundle.getString("notifyUrl", "");
        HashMap<String, String> params = new HashMap<>();

        if (!paymentMode.isEmpty()) {
            params.put("paymentMode", paymentMode);
            PaymentLogger.logInfo("paymentMode", paymentMode);
        }

        if(paymentType == PaymentType.PHONE_PE){
            // PhonePe orders always carry phonePeVersionCode, which is empty when the bundle has
            // none.
            params.put("phonePeVersionCode", paymentBundle.getString("phonePeVersionCode", ""));
            PaymentLogger.logInfo("phonePeVersionCode", paymentBundle.getString("phonePeVersionCode", ""));
            // tags is sent only when the bundle holds a non-empty value for it.
            if(!TextUtils.isEmpty(paymentBundle.getString("tags"))){
                params.put("tags", paymentBundle.getString("tags"));
                PaymentLogger.logInfo("CreateOrderApi", "phonepe tags :" + paymentBundle.getString("tags"));
            }
        }

        params.put("orderId", orderId);
        params.put("orderCurrency", orderCurrency);
        params.put("source", source);
        params.put("paymentModes", paymentModes);
        params.put("orderNote", orderNote);
        params.put("appId", appId);
        params.put("tokenData", paymentTokenData);
        params.put("customerName", customerName);
        params.put("customerEmail", customerEmail);
        params.put("customerPhone", customerPhone);
        params.put("orderAmount", orderAmount);
        params.put("notifyUrl", notifyUrl);

        apiClient.sendRequest(context, url, headers, params, successListener, errorListener);
    }
}
