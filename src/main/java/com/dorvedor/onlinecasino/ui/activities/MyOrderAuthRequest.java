/*
 * Builds a bodiless Volley request for the order list that sends a bearer Authorization value and
 * an x-localization header. The logged-in user comes from the UserLocalStore passed in, and the
 * locale from the activity's context. With a null body, JsonObjectRequest sends it as a GET.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class MyOrderAuthRequest extends JsonObjectRequest {

    public MyOrderAuthRequest(MyOrderActivity activity, String url, androidx.browser.trusted.a listener, MainErrorListener errorListener, UserLocalStore store) {
        // A null body makes JsonObjectRequest use GET.
        super(url, null, listener, errorListener);
        this.activity = activity;
        this.userStore = store;
    }

    public final MyOrderActivity activity;
    /**
     * Store that getHeaders reads the logged-in user from, kept apart from the activity.
     */
    public final UserLocalStore userStore;

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        CurrentUser loggedInUser = this.userStore.getLoggedInUser();
        Base64.encodeToString((loggedInUser.getUsername() + ":" + loggedInUser.getPassword()).getBytes(), Base64.NO_WRAP);
        // The header map and the Content-Type pair go into AppHelper.putAuthorizationHeader
        // together with the user, and its return is the Authorization value.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(loggedInUser, new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        // Locale header is added after the authorization step.
        headers.put("x-localization", LocaleHelper.getPersist(this.activity.context));
        return headers;
    }
}
