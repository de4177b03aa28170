/*
 * Volley JSON request that carries the logged-in user's token and the app's persisted locale. With
 * a null body Volley sends it as a GET. getHeaders reads the user from the store and the locale
 * through the host activity's context each time headers are built, so both follow the latest
 * stored values rather than those at construction.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;
import com.cashfree.pg.image_caching.ApiResponseHandler;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class LocalizedTokenRequest extends JsonObjectRequest {

    public final UserLocalStore userStore;
    /**
     * Held so getHeaders can reach its context for the locale lookup.
     */
    public final SelectMatchPositionActivity activity;

    public LocalizedTokenRequest(SelectMatchPositionActivity activity,
                                 String url,
                                 ApiResponseHandler listener,
                                 RequestErrorListener errorListener,
                                 UserLocalStore userStore) {
        super(url, null, listener, errorListener);
        this.activity = activity;
        this.userStore = userStore;
    }

    /**
     * Passing some request headers
     */
    @Override
    public Map getHeaders() {
        Map params = new HashMap();
        CurrentUser loggedInUser = userStore.getLoggedInUser();
        byte[] bytes = (loggedInUser.getUsername() + ":" +
                loggedInUser.getPassword())
                .getBytes();
        String encrypted = Base64.encodeToString(bytes, Base64.NO_WRAP);
        // The token follows a single space, so a token "abc" gives "Bearer abc"; a null token
        // would give "Bearer null".
        String authString = "Bearer " + loggedInUser.getToken();
        params.put("Content-Type", "application/json");
        params.put("Authorization", authString);
        // Sends the locale LocaleHelper persisted, read through the activity's context, so the
        // server can choose the response language.
        params.put("x-localization", LocaleHelper.getPersist(activity.context));
        return params;
    }
}
