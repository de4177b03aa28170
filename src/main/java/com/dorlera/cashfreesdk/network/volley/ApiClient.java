/*
 * Transport contract: each call reports back through the success or error listener rather than a
 * return value, and the POST takes both headers and form data as maps.
 */
package com.dorlera.cashfreesdk.network.volley;

import android.content.Context;

import com.dorlera.cashfreesdk.api.orders.ApiErrorListener;
import com.dorlera.cashfreesdk.api.orders.ApiSuccessListener;

import java.util.Map;

/**
 * HTTP transport: a form POST with headers, and a plain GET.
 */
public interface ApiClient {
    void sendPostRequest(Context context, String url, Map<String, String> header, Map<String, String> data, ApiSuccessListener responseListener, ApiErrorListener errorListener);

    void sendGetRequest(Context context, String url, ApiSuccessListener responseListener, ApiErrorListener errorListener);
}
