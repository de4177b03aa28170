/*
 * Sends a JSON body through AddMoneyHolder's activity, as POST when the body is non-null and GET
 * when it is null. Bearer and locale headers are rebuilt every time Volley asks for them.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ProfileJsonRequest extends JsonObjectRequest {
    public final AddMoneyHolder holder;

    public ProfileJsonRequest(AddMoneyHolder holder, String baseUrl, JSONObject body, JsonHandler listener,
                       JsonHandler errorListener) {
        super(baseUrl, body, listener, errorListener);
        this.holder = holder;
    }

    @Override
    public Map getHeaders() {

        Map headers = new HashMap();
        // The helper's return value, from the logged-in user and a "Bearer " builder, becomes
        // Authorization; the map and the Content-Type pair go in as well.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(holder.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(holder.activity.context));
        return headers;
    }
}
