/*
 * Builds a JSON request to a withdraw endpoint, reporting to a WithdrawResponseListener and an
 * ActivityErrorLogListener. The four-argument JsonObjectRequest constructor sends POST when
 * jsonObject is non-null and GET when it is null. Headers are rebuilt on each call from the
 * logged-in user and the activity's localized context.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BearerJsonRequest extends JsonObjectRequest {
    public final WithdrawMoneyActivity activity;
    public final UserLocalStore userLocalStore;
    
    public BearerJsonRequest(final WithdrawMoneyActivity activity, final String url, final JSONObject jsonObject, final WithdrawResponseListener listener, final ActivityErrorLogListener activityErrorLogListener, final UserLocalStore userLocalStore) {
        super(url, jsonObject, listener, activityErrorLogListener);
        this.activity = activity;
        this.userLocalStore = userLocalStore;
    }
    
    @Override
    public Map getHeaders() {
        final HashMap<String, String> headers = new HashMap<String, String>();
        // The Authorization value is whatever AppHelper.putAuthorizationHeader returns for the
        // logged-in user, the "Bearer " builder, this same map and the Content-Type pair; its put
        // runs after that call returns.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(this.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(activity.localizedContext));
        return headers;
    }
}
