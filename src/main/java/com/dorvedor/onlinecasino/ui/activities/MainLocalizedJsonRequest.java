/*
 * Builds a Volley JSON request for the main screen that sends only an x-localization header. A
 * non-null body makes JsonObjectRequest send it as a POST.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MainLocalizedJsonRequest extends JsonObjectRequest {
    public final MainActivity activity;

    public MainLocalizedJsonRequest(MainActivity activity, String url,JSONObject jsonObject, MainSuccessListener listener, MainErrorListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // Locale is read from the activity's context each time Volley asks for headers.
        headers.put("x-localization", LocaleHelper.getPersist(this.activity.context));
        return headers;
    }
}
