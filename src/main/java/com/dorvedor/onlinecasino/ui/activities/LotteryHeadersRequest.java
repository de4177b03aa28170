/*
 * Issues a Volley JSON request for LotteryActivity with no body, which Volley sends as GET, and
 * attaches per-user headers.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class LotteryHeadersRequest extends JsonObjectRequest {
	public final LotteryActivity activity;

	public LotteryHeadersRequest(LotteryActivity activity, String url, androidx.browser.trusted.a listener,
												androidx.constraintlayout.core.state.VolleyErrorLogger errorListener) {
		super(url, null, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Volley calls this at send time, so the current user and locale are read then; whatever
	 * AppHelper.putAuthorizationHeader returns becomes Authorization.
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
