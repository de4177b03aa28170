/*
 * A Volley request that loads a selected tournament's description. Its headers carry a bearer
 * token for the logged-in user from the given store, a JSON content type, and the locale persisted
 * for the description fragment's context. The JSON reply goes to the TournamentResponseListener,
 * and errors go to the error listener.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class TournamentDescriptionRequest extends JsonObjectRequest {

    public final FragmentSelectedTournamentDescription description;
    public final UserLocalStore userStore;

    public TournamentDescriptionRequest(FragmentSelectedTournamentDescription descriptionFragment, String url, TournamentResponseListener responseListener, ActivityErrorLogListener errorListener, UserLocalStore localStore) {
        // A null body makes Volley issue a GET.
        super(url, null, responseListener, errorListener);
        description = descriptionFragment;
        userStore = localStore;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // The helper also puts the Content-Type header into params
        params.put("Authorization",
                AppHelper.putAuthorizationHeader(userStore.getLoggedInUser(), new StringBuilder("Bearer "), params,
                "Content-Type", "application/json"));
        // x-localization is put after the helper call, so it ends up in the same map as
        // Authorization and Content-Type, and that map is what Volley receives.
        params.put("x-localization", LocaleHelper.getPersist(description.context));
        return params;
    }
}
