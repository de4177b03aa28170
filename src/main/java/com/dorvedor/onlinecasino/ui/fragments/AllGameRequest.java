/*
 * A Volley JSON GET for all games: the url-only constructor with a null body makes it a GET.
 * Volley asks getHeaders for the headers when it sends the request, so they use the user and
 * language saved at that moment.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

/** GET of all games for the play tab, with the Bearer token and language. */
public final class AllGameRequest extends JsonObjectRequest {
    public final PlayFragment fragment;
    public final UserLocalStore userStore;

    public AllGameRequest(PlayFragment fragment, String url, PlayResponseListener listener, PlayErrorListener errorListener, UserLocalStore userStore) {
        super(url, null, listener, errorListener);
        this.fragment = fragment;
        this.userStore = userStore;
    }

    @Override
    public Map getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The Authorization value is what AppHelper returns when given the logged-in user, a
        // builder that already holds "Bearer ", the header map and the JSON content type.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(userStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        // The language comes from LocaleHelper through the fragment's context field, which must be
        // set before the request is sent.
        headers.put("x-localization", LocaleHelper.getPersist(fragment.context));
        return headers;
    }
}
