/*
 * Fetches the JavaScript SDK utility for an app id from the stage's base URL, using the shared
 * client's fetch call.
 */
package com.dorlera.cashfreesdk.api.orders;

import android.content.Context;

import androidx.core.text.OrderApiBase;

public class JsSdkApi extends OrderApiBase {

    public void getJsSdk(Context context, String paymentStage, String appId, ApiSuccessListener successListener, ApiErrorListener errorListener){
        // appId is appended to the query as given, after a fixed version parameter.
        String url = OrderApiBase.baseUrl(paymentStage) +
                (paymentStage.equals("TEST") ? "billpay/" : "") +
                "sdk-util-js?version=1.4.9.5&appId=" + appId;
        client().fetch(context, url, successListener, errorListener);
    }
}
