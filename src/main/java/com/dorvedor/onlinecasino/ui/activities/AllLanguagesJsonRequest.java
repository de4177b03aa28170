/*
 * Builds a Volley GET for a JSON object whose headers carry the language saved for the selecting
 * screen, and hands the reply and any error to the listeners passed in.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** GET of the languages the app offers, sent before sign-in, so with the language header only. */
public final class AllLanguagesJsonRequest extends JsonObjectRequest {
    public final SelectedLanguageActivity activity;

    public AllLanguagesJsonRequest(SelectedLanguageActivity activity, String url, MultiCallbackListener listener, ErrorResponseListener errorListener) {
        // A null body makes JsonObjectRequest send a GET, so no request body is written.
        super(url, (JSONObject) null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The language is read each time Volley builds the headers, from the screen's context
        // field.
        headers.put("x-localization", LocaleHelper.getPersist(activity.context));
        return headers;
    }
}
