/*
 * Builds a bodyless Volley JSON request, which Volley sends as a GET, taking its Authorization
 * header from the user held in the supplied local store.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class UserStoreHeaderRequest extends JsonObjectRequest {
    public final UserLocalStore userStore;

    public UserStoreHeaderRequest(String url, ObjectSuccessListener objectSuccessListener, androidx.constraintlayout.core.state.VolleyErrorLogger errorListener, UserLocalStore userLocalStore) {
        super(url, null, objectSuccessListener, errorListener);
        this.userStore = userLocalStore;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // The store is queried whenever Volley asks for headers, not at construction; the helper
        // gets the map, a "Bearer " prefix and the JSON content-type pair.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(this.userStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        return headers;
    }
}
