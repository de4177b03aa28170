/*
 * Sends an explicit GET request for MyWalletActivity through Volley, with replies going to a
 * WalletRefreshListener and failures to an ErrorResponseListener.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class WalletGetRequest extends JsonObjectRequest {
	public final MyWalletActivity activity;

	public WalletGetRequest(MyWalletActivity activity, String url, WalletRefreshListener listener,
									 ErrorResponseListener errorListener) {
		super(Method.GET, url, null, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Built at send time from the current user and persisted locale;
	 * AppHelper.putAuthorizationHeader receives the map and the Content-Type pair, and its return
	 * value becomes Authorization.
	 */
	@Override
	public final Map getHeaders() {
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Authorization",
				AppHelper.putAuthorizationHeader(activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
		headers.put("x-localization", LocaleHelper.getPersist(activity.localizedContext));
		return headers;
	}
}
