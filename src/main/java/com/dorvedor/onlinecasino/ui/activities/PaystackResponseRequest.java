package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PaystackResponseRequest extends JsonObjectRequest {

    public final PaystackTransactionCallback callback;

    public PaystackResponseRequest(PaystackTransactionCallback paystackTransactionCallback, String str, JSONObject jSONObject, com.cashfree.pg.image_caching.SharedCallback responseListener, androidx.browser.trusted.a errorListener) {
        super(str, jSONObject, (com.android.volley.Response.Listener) responseListener, errorListener);
        this.callback = paystackTransactionCallback;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        PaystackTransactionCallback paystackTransactionCallback = this.callback;
        map.put("Authorization", AppHelper.putAuthorizationHeader(paystackTransactionCallback.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), map, "Content-Type", "application/json"));
        map.put("x-localization", LocaleHelper.getPersist(paystackTransactionCallback.activity.context));
        return map;
    }
}
