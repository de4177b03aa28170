/*
 * Sends a JSON body through AddMoneyHolder's activity, as POST when the body is non-null and GET
 * when it is null. Success goes to JsonSuccessHandler and errors to JsonHandler, and headers come
 * from the stored user and the persisted locale.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class WalletJsonRequest extends JsonObjectRequest {
    public final AddMoneyHolder holder;

    public WalletJsonRequest(AddMoneyHolder holder, String baseUrl, JSONObject body, JsonSuccessHandler jsonSuccessHandler,
                      JsonHandler responseErrorListener) {
        super(baseUrl, body, jsonSuccessHandler, responseErrorListener);
        this.holder = holder;
    }

    @Override
    public Map getHeaders() {

        Map headers = new HashMap();
        // Authorization is whatever the helper returns for the stored user with a "Bearer "
        // prefix; the header map and the Content-Type pair are passed in alongside.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(holder.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(holder.activity.context));
        return headers;
    }
}
