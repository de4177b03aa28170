/*
 * Builds a Volley GET request that expects a JSON object reply and signs in with HTTP Basic
 * credentials of the locally stored logged-in user. The constructor hands the URL and both
 * listeners to JsonObjectRequest. getHeaders reads the user store and the locale each time Volley
 * asks for headers, so the values match the state at send time.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class BasicAuthJsonRequest extends JsonObjectRequest {
    public final CreateNewAccount createNewAccount;
    public final UserLocalStore userLocalStore;

    public BasicAuthJsonRequest(CreateNewAccount createNewAccount, String url, SignInCompleteListener signInCompleteListener, androidx.constraintlayout.core.state.VolleyErrorLogger errorListener, UserLocalStore userLocalStore) {
        super(Method.GET, url, null, signInCompleteListener, errorListener);
        this.createNewAccount = createNewAccount;
        this.userLocalStore = userLocalStore;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        CurrentUser currentUser = this.userLocalStore.getLoggedInUser();
        // Joins the username and password with a colon and Base64-encodes the result; NO_WRAP
        // keeps a newline out of the header value.
        String authorization = "Basic " + Base64.encodeToString((currentUser.getUsername() + ":" + currentUser.getPassword()).getBytes(), Base64.NO_WRAP);
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", authorization);
        headers.put("x-localization", LocaleHelper.getPersist(this.createNewAccount.context));
        return headers;
    }
}
