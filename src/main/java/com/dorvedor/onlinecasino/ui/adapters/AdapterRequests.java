/*
 * Gives the adapters one helper for JSON POSTs. post builds the URL from the API base string and a
 * path, reads the logged-in member's token once, and queues an uncached JsonObjectRequest on a new
 * queue. Its headers carry that token, a JSON content type and the persisted language.
 */
package com.dorvedor.onlinecasino.ui.adapters;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Sends the rows' actions to the server: a JSON POST with the member's Bearer token and language. */
final class AdapterRequests {
    /**
     * Private constructor; the class is used only through its static method.
     */
    private AdapterRequests() {
    }

    /**
     * The listeners arrive as raw types, so the raw-type and unchecked warnings are suppressed
     * here.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void post(Context context, String path, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        String url = context.getResources().getString(R.string.api) + path;
        // The token is read when post is called and captured by the anonymous request, so a later
        // change of login does not alter a request already built.
        String token = new UserLocalStore(context).getLoggedInUser().getToken();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                headers.put("Content-Type", "application/json");
                // The language is read each time Volley asks for headers, not when post is called.
                headers.put("x-localization", LocaleHelper.getPersist(context));
                return headers;
            }
        };
        request.setShouldCache(false);
        // Every call builds a new queue from the given context.
        Volley.newRequestQueue(context).add(request);
    }
}
