/*
 * A Volley request for the joined-members view of a selected tournament. It sends a bearer token
 * for the logged-in user, a JSON content type and the locale persisted for the fragment's context.
 * Results go to a MultiCallbackListener, and errors go to the error listener.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.ui.activities.MultiCallbackListener;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class JoinedMemberRequest extends JsonObjectRequest {
    public final FragmentSelectedTournamentJoinedeMember fragment;
    public final UserLocalStore userStore;

    public JoinedMemberRequest(FragmentSelectedTournamentJoinedeMember memberFragment, String url, MultiCallbackListener responseListener,
                               ActivityErrorLogListener errorListener, UserLocalStore localStore) {
        // A null body makes Volley use GET. The store passed in, not one held by the fragment,
        // supplies the user for the token.
        super(url, null, responseListener, errorListener);
        fragment = memberFragment;
        userStore = localStore;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // The helper also puts the Content-Type header into params
        params.put("Authorization",
                AppHelper.putAuthorizationHeader(userStore.getLoggedInUser(), new StringBuilder("Bearer "), params,
                "Content-Type", "application/json"));
        params.put("x-localization", LocaleHelper.getPersist(fragment.context));
        return params;
    }
}
