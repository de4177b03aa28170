package com.dorlera.cashfreesdk.api.orders;

import android.content.Context;

import androidx.core.text.i;

public class JsSdkApi extends i {

    /**
     * The version and appId are placed straight into the query string with no encoding.
     */
    public void getJsSdk(Context context, String paymentStage, String appId, ApiSuccessListener successListener, ApiErrorListener errorListener){
        String url = i.b(paymentStage) +
                (paymentStage.equals("TEST") ? "billpay/" : "") +
                "sdk-util-js?version=1.4.9.5&appId=" + appId;
        // Uses fetch rather than sendRequest, so there are no headers or params.
        a().fetch(context, url, successListener, errorListener);
    }
}
