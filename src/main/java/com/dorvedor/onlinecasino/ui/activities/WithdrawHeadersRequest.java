/*
 * Sends a bodiless Volley JSON request for WithdrawMoneyActivity, which Volley sends as GET. The
 * user for its Authorization header comes from the UserLocalStore passed in, while the locale
 * still comes from the activity.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawHeadersRequest extends JsonObjectRequest {
	public final WithdrawMoneyActivity activity;
	public final UserLocalStore store;

	public WithdrawHeadersRequest(WithdrawMoneyActivity activity, String url, WithdrawResponseListener listener,
												 ActivityErrorLogListener errorListener, UserLocalStore store) {
		super(url, null, listener, errorListener);
		this.activity = activity;
		this.store = store;
	}

	/**
	 * This is read at send time, so whichever user store holds at that moment is used.
	 */
	@Override
	public final Map getHeaders() {
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Authorization",
				AppHelper.putAuthorizationHeader(store.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
		headers.put("x-localization", LocaleHelper.getPersist(activity.localizedContext));
		return headers;
	}
}
