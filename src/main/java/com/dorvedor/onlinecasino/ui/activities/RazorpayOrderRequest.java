package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class RazorpayOrderRequest extends JsonObjectRequest {
    public final AddMoneyHolder activity;

    public RazorpayOrderRequest(AddMoneyHolder objActivity, String baseUrl, JSONObject accountData, JsonHandler jsonHandler,
                       JsonHandler errorListener) {
        super(baseUrl, accountData, jsonHandler, errorListener);
        activity = objActivity;
    }

    @Override
    public Map getHeaders() {

        Map params = new HashMap();
        params.put("Authorization", AppHelper.putAuthorizationHeader(activity.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), params, "Content-Type", "application/json"));
        params.put("x-localization", LocaleHelper.getPersist(activity.activity.context));
        return params;
    }
}
