/*
 * Builds a Volley JSON object request that carries a Bearer Authorization header and the persisted
 * locale. This constructor takes no method, so Volley chooses POST when the body is non-null and
 * GET when it is null.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BearerAuthJsonRequest extends JsonObjectRequest {
    public final LotteryJoinClickListener requestContext;

    public BearerAuthJsonRequest(LotteryJoinClickListener requestContext, String url, JSONObject body, MultiCallbackListener listener, ErrorResponseListener errorResponseListener) {
        super(url, body, listener, errorResponseListener);
        this.requestContext = requestContext;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // The Authorization value is whatever AppHelper.putAuthorizationHeader returns when given
        // the logged-in user, the Bearer prefix, this map and the content-type pair.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(requestContext.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(requestContext.activity.context));
        return headers;
    }
}
