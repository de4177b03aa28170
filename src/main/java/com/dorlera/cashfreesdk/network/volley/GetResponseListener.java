/*
 * Forwards the string body of a successful Volley GET response to the SDK success callback. With a
 * null callback the response is dropped.
 */
package com.dorlera.cashfreesdk.network.volley;

import com.android.volley.Response;
import com.dorlera.cashfreesdk.api.orders.ApiSuccessListener;

public final class GetResponseListener implements Response.Listener<String> {

    public final ApiSuccessListener callback;

    public GetResponseListener(ApiSuccessListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        if (callback != null) {
            callback.onResult(response);
        }
    }
}
