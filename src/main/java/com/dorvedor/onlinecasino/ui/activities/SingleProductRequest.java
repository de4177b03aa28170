/*
 * A GET with no body for the single-product screen. The UserLocalStore that supplies the user is
 * passed in rather than read from the activity, and the activity only gives the context for the
 * locale header.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class SingleProductRequest extends JsonObjectRequest {
    public final UserLocalStore userStore;
    public final SingleProductActivity activity;

    public SingleProductRequest(SingleProductActivity activity, String baseUrl, MultiCallbackListener listener,
                         RequestErrorListener errorListener, UserLocalStore localStore) {
        super(baseUrl, null, listener, errorListener);
        this.activity = activity;
        userStore = localStore;
    }

    @Override
    public Map getHeaders() {

        Map headers = new HashMap();
        // The helper's result from the passed-in store's user and a "Bearer " builder becomes
        // Authorization, and the map and the Content-Type pair are handed to it.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(userStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(activity.context));
        return headers;
    }
}
