/*
 * Sends body as JSON to url (POST, or GET when body is null) and adds only the persisted locale as
 * x-localization; it matches MainActivityJsonRequest except that replies go to a
 * ResponseDispatcher.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MainActivityJsonRequestWithListener extends JsonObjectRequest {
    public final MainActivity activity;

    public MainActivityJsonRequestWithListener(MainActivity mainActivity, String url, JSONObject body, com.cashfree.pg.image_caching.ResponseDispatcher listener, ErrorResponseListener errorResponseListener) {
        super(url, body, listener, errorResponseListener);
        this.activity = mainActivity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        // getPersist runs each time headers are read, so a locale saved after construction is
        // still picked up.
        map.put("x-localization", LocaleHelper.getPersist(this.activity.context));
        return map;
    }
}
