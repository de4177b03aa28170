/*
 * Builds a GET request to the given url: Volley hands the JSON reply to the AppUpdateListener and
 * any failure to the error logger. Every attempt also sends the persisted locale in an
 * x-localization header.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class AppUpdateRequest extends JsonObjectRequest {
    public final AppUpdateActivity activity;
    
    public AppUpdateRequest(final AppUpdateActivity activity, final String url, final AppUpdateListener appUpdateListener, final androidx.constraintlayout.core.state.VolleyErrorLogger errorListener) {
        super(Method.GET, url, null, appUpdateListener, errorListener);
        this.activity = activity;
    }
    
    @Override
    public Map getHeaders() {
        final HashMap<String, String> headers = new HashMap<String, String>();
        // The locale is read from activity.context each time getHeaders runs, not when the request
        // is built.
        headers.put("x-localization", LocaleHelper.getPersist(activity.context));
        return headers;
    }
}
