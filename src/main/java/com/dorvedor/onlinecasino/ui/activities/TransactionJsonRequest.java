package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class TransactionJsonRequest extends JsonObjectRequest {
    public final AddMoneyHolder activity;

    public TransactionJsonRequest(AddMoneyHolder objActivity, String baseUrl, JSONObject addedMoney, JsonHandler responseListener,
                           JsonHandler errorListener) {
        super(baseUrl, addedMoney, responseListener, errorListener);
        activity = objActivity;
    }

    @Override
    public Map getHeaders() {

        Map headers = new HashMap();
        headers.put("Authorization", AppHelper.putAuthorizationHeader(activity.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "),
                headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(activity.activity.context));
        return headers;
    }
}
