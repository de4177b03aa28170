/*
 * Volley JSON request that the game-area screens use to fetch data with the signed-in member's
 * token and the saved language attached. Callers pass a URL and listeners, then add the request to
 * a queue.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** GET of the game screens that have no request class of their own, with the Bearer token and language. */
public final class GameJsonRequest extends JsonObjectRequest {
    public final Context context;

    public GameJsonRequest(Context context, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // The null body, cast so the JSONObject constructor is chosen, makes JsonObjectRequest
        // send a GET.
        super(url, (JSONObject) null, listener, errorListener);
        this.context = context;
        setShouldCache(false);
    }

    @Override
    public Map getHeaders() {
        // The map is built anew on each send, so the token stored at that moment is the one used.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", AppHelper.putAuthorizationHeader(new UserLocalStore(context).getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        headers.put("x-localization", LocaleHelper.getPersist(context));
        return headers;
    }
}
