/*
 * A Volley request that sends the edited player name as its JSON body. Its headers carry a bearer
 * token for the logged-in user, a JSON content type, and the locale of the description fragment,
 * reached through the save listener and its edit listener. The reply goes to the shared callback
 * passed in, and errors go to the error listener.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerNameRequest extends JsonObjectRequest {

    public final SavePlayerNameListener saveListener;
    public final UserLocalStore userStore;

    public PlayerNameRequest(SavePlayerNameListener saveListener, String url, JSONObject jsonBody, com.cashfree.pg.image_caching.SharedCallback responseListener,
                                    ActivityErrorLogListener errorListener, UserLocalStore localStore) {
        // Volley sends POST when jsonBody is non-null and GET when it is null.
        super(url, jsonBody, responseListener, errorListener);
        this.saveListener = saveListener;
        userStore = localStore;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // The helper also puts the Content-Type header into params
        params.put("Authorization",
                AppHelper.putAuthorizationHeader(userStore.getLoggedInUser(), new StringBuilder("Bearer "), params,
                "Content-Type", "application/json"));
        params.put("x-localization", LocaleHelper.getPersist(saveListener.editListener.description.context));
        return params;
    }
}
