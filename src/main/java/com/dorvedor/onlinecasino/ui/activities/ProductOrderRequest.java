/*
 * Sends a store order as a Volley JSON request whose headers carry the logged-in user's Bearer
 * authorization and the persisted app language.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** POST of a store order with the Bearer token and the language. */
public final class ProductOrderRequest extends JsonObjectRequest {
    public final ProductOrderActivity activity;

    public ProductOrderRequest(ProductOrderActivity activity, String url, JSONObject body, androidx.browser.trusted.a listener, MainErrorListener errorListener) {
        // With a non-null body this Volley constructor sends a POST; a null body would turn it
        // into a GET.
        super(url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getHeaders() {
        // Built afresh on every call, so the headers follow whoever is logged in when Volley
        // sends.
        Map headers = new HashMap();
        headers.put("Authorization", AppHelper.putAuthorizationHeader(activity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(activity));
        return headers;
    }
}
