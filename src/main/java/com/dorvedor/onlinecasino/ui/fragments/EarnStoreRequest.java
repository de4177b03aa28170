/*
 * A Volley GET request for the earn screen. Its headers carry a bearer token for the logged-in
 * user from the given local store, a JSON content type and the locale persisted for the fragment's
 * context. The JSON reply goes to the EarnResponseListener, and failures go to the error listener.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class EarnStoreRequest extends JsonObjectRequest {

    public final EarnFragment fragment;
    public final UserLocalStore userStore;

    public EarnStoreRequest(EarnFragment earnFragment, String url, EarnResponseListener responseListener, ActivityErrorLogListener errorListener, UserLocalStore localStore) {
        // Method.GET is stated explicitly here, which is also what Volley picks for a null body.
        super(Method.GET, url, null, responseListener, errorListener);
        fragment = earnFragment;
        userStore = localStore;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // The helper also puts the Content-Type header into params
        params.put("Authorization",
                AppHelper.putAuthorizationHeader(userStore.getLoggedInUser(), new StringBuilder("Bearer "), params,
                "Content-Type", "application/json"));
        // The headers are rebuilt on every call, so a login or locale change shows up the next
        // time the request is sent.
        params.put("x-localization", LocaleHelper.getPersist(fragment.context));
        return params;
    }
}
