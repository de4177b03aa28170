/*
 * Volley JSON request that reports a finished Paystack payment to the server. Its headers come
 * from the AddMoneyActivity reached through the owning PaystackTransactionCallback.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PaystackResponseRequest extends JsonObjectRequest {

    public final PaystackTransactionCallback callback;

    /**
     * PaystackTransactionCallback.onSuccess creates both listeners and supplies the URL and the
     * reference-and-amount body.
     */
    public PaystackResponseRequest(PaystackTransactionCallback callback, String url, JSONObject body, com.cashfree.pg.image_caching.SharedCallback responseListener, androidx.browser.trusted.a errorListener) {
        super(url, body, responseListener, errorListener);
        this.callback = callback;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Authorization", AppHelper.putAuthorizationHeader(callback.activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(callback.activity.context));
        return headers;
    }
}
