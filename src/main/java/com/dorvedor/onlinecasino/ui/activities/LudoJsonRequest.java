/*
 * Volley JSON request for the Ludo screen whose headers are rebuilt from the activity's shared
 * user store each time Volley asks for them. Success goes to LudoFollowListener and failures to
 * VolleyErrorLogger; with a non-null body the JsonObjectRequest constructor sends it as a POST.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LudoJsonRequest extends JsonObjectRequest {
    public final LudoActivity activity;

    public LudoJsonRequest(LudoActivity activity, String url, JSONObject body, LudoFollowListener ludoFollowListener, androidx.constraintlayout.core.state.VolleyErrorLogger errorListener) {
        super(url, body, ludoFollowListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // The stored user is read on each header build, so a login change applies to requests not
        // yet sent.
        CurrentUser loggedInUser = activity.userLocalStore.getLoggedInUser();
        StringBuilder sb = new StringBuilder("Bearer ");
        headers.put("Authorization", AppHelper.putAuthorizationHeader(loggedInUser, sb, headers, "Content-Type", "application/json"));
        // The persisted language value goes out with each request under x-localization.
        headers.put("x-localization", LocaleHelper.getPersist(activity.context));
        return headers;
    }
}
