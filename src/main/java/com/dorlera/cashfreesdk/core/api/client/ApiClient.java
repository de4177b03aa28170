package com.dorlera.cashfreesdk.core.api.client;

import android.content.Context;

import com.dorlera.cashfreesdk.api.orders.ApiErrorListener;
import com.dorlera.cashfreesdk.api.orders.ApiSuccessListener;

import java.util.HashMap;

/**
 * Client the order APIs call (androidx.core.text.OrderApiBase.client()): a form POST with headers, and a GET.
 */
public interface ApiClient {
    /**
     * headers and params are HashMaps here, unlike the Map parameters of the volley client.
     */
    void sendRequest(Context context, String url, HashMap<String, String> headers, HashMap<String, String> params, ApiSuccessListener successListener, ApiErrorListener errorListener);

    /**
     * fetch takes no headers or parameters, so everything must be in the url.
     */
    void fetch(Context context, String url, ApiSuccessListener successListener, ApiErrorListener errorListener);
}
