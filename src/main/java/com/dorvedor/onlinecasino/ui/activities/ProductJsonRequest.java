/*
 * Volley JSON request for the product screen, built with no body, which makes the four-argument
 * JsonObjectRequest constructor use GET. Responses go to the given callback and error listener,
 * and the headers carry the logged-in user's authorization and the persisted locale.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class ProductJsonRequest extends JsonObjectRequest {
    public final ProductActivity activity;

    public ProductJsonRequest(ProductActivity activity, String url, androidx.browser.trusted.a callbackHandler, ErrorResponseListener errorResponseListener) {
        super(url, null, callbackHandler, errorResponseListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // Unlike LudoJsonRequest, a fresh UserLocalStore is built from the activity on each header
        // build instead of reusing one held by the activity.
        CurrentUser loggedInUser = new UserLocalStore(activity).getLoggedInUser();
        StringBuilder sb = new StringBuilder("Bearer ");
        headers.put("Authorization", AppHelper.putAuthorizationHeader(loggedInUser, sb, headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(activity.context));
        return headers;
    }
}
