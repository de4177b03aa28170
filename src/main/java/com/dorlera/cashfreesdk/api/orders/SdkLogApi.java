/*
 * Posts caller-supplied log params to the sdk-util-log endpoint for the given stage, with an empty
 * header map, through the shared client.
 */
package com.dorlera.cashfreesdk.api.orders;

import android.content.Context;

import androidx.core.text.OrderApiBase;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;

public class SdkLogApi extends OrderApiBase {

    public void sendLog(Context context, String paymentStage, HashMap<String, String> params, ApiSuccessListener successListener, ApiErrorListener errorListener) {
        // With stage TEST the URL is baseUrl + billpay/sdk-util-log?.
        String url = OrderApiBase.baseUrl(paymentStage) +
                (paymentStage.equals("TEST") ? "billpay/" : "") +
                "sdk-util-log?";

        PaymentLogger.logInfo("CFAnalyticsApi", url);

        client().sendRequest(context, url, new HashMap<>(), params, successListener, errorListener);
    }
}
