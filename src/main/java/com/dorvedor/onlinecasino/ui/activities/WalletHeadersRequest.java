/*
 * Sends a bodiless Volley JSON request for MyWalletActivity, which Volley treats as GET, with the
 * same header set as the explicit GET wallet request.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class WalletHeadersRequest extends JsonObjectRequest {
	public final MyWalletActivity activity;

	public WalletHeadersRequest(MyWalletActivity activity, String url, WalletRefreshListener listener,
											 ErrorResponseListener errorListener) {
		super(url, null, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Because Volley calls this at send time, a change of logged-in user or locale made before
	 * sending is picked up.
	 */
	@Override
	public final Map<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Authorization",
				AppHelper.putAuthorizationHeader(activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
		headers.put("x-localization", LocaleHelper.getPersist(activity.localizedContext));
		return headers;
	}
}
