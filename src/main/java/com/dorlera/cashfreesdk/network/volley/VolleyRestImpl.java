/*
 * Issues one POST or GET per call. POST sends headers and form fields through PostStringRequest,
 * and GET sends only the URL. Results reach the SDK listeners through the Volley listener
 * adapters, which tolerate null callbacks.
 */
package com.dorlera.cashfreesdk.network.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlera.cashfreesdk.api.orders.ApiErrorListener;
import com.dorlera.cashfreesdk.api.orders.ApiSuccessListener;

import java.util.Map;

/**
 * Sends requests through Volley. Every call builds its own request queue, stopped once its request
 * finishes, and bypasses the response cache.
 */
public class VolleyRestImpl implements ApiClient {

    @Override
    public void sendPostRequest(Context context, String url, Map<String, String> header, Map<String, String> data, ApiSuccessListener responseListener, ApiErrorListener errorListener) {
        RequestQueue queue = Volley.newRequestQueue(context);
        // The queue is created for this one request, so stopping it when the request finishes ends
        // its dispatcher threads.
        queue.addRequestFinishedListener(request -> queue.stop());
        PostStringRequest stringRequest = new PostStringRequest(url, new PostResponseListener(responseListener), new PostErrorListener(errorListener), header, data);
        // Removes any cached entry for the URL, and the next line keeps this response from being
        // cached.
        queue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // 20000 ms initial timeout, up to 5 retries. Volley adds timeout × 1.0 on each retry, so
        // the six attempts time out at 20, 40, 80, 160, 320 and 640 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1.0f));
        queue.add(stringRequest);
    }

    @Override
    public void sendGetRequest(Context context, String url, ApiSuccessListener responseListener, ApiErrorListener errorListener) {
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.addRequestFinishedListener(request -> queue.stop());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new GetResponseListener(responseListener), new GetErrorListener(errorListener));
        queue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1.0f));
        queue.add(stringRequest);
    }
}
