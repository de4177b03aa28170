/*
 * Passes the string body of a successful Volley POST response to the SDK success callback, or
 * drops it when no callback was given.
 */
package com.dorlera.cashfreesdk.network.volley;

import com.android.volley.Response;
import com.dorlera.cashfreesdk.api.orders.ApiSuccessListener;

public final class PostResponseListener implements Response.Listener<String> {

	public final ApiSuccessListener callback;

	public PostResponseListener(ApiSuccessListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onResponse(String response) {
		if (callback != null) {
			callback.onResult(response);
		}
	}
}
