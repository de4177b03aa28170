/*
 * Issues a bodyless Volley JSON request, sent as a GET, whose Authorization header comes from the
 * user held in the given local store.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class UserStoreAuthRequest extends JsonObjectRequest {
    public final UserLocalStore userStore;

    public UserStoreAuthRequest(String url, ObjectSuccessListener objectSuccessListener, androidx.constraintlayout.core.state.VolleyErrorLogger errorListener, UserLocalStore userLocalStore) {
        super(url, null, objectSuccessListener, errorListener);
        this.userStore = userLocalStore;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // getLoggedInUser runs on each getHeaders call, so the token reflects the store when
        // Volley sends the request; the helper also receives the JSON content-type pair.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(this.userStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        return headers;
    }
}
