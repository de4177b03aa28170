/*
 * Volley JSON request for the profile screen whose headers carry a bearer value for the user held
 * in the activity's userLocalStore. The user is read each time Volley asks for headers.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Base64;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.models.CurrentUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MyProfileAuthRequest extends JsonObjectRequest {

    public final MyProfileActivity activity;

    public MyProfileAuthRequest(MyProfileActivity activity, String url, JSONObject body, ProfileAndUpiCallback responseNotifier, ErrorResponseListener errorNotifier) {
        super(url, body, responseNotifier, errorNotifier);
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // The user is looked up when headers are built, so the header matches whoever is stored at
        // that moment.
        CurrentUser loggedInUser = this.activity.userLocalStore.getLoggedInUser();
        Base64.encodeToString((loggedInUser.getMemberid() + ":" + loggedInUser.getPassword()).getBytes(), Base64.NO_WRAP);
        // AppHelper.putAuthorizationHeader gets the user, a builder already holding the Bearer
        // prefix, the map and the Content-Type pair; the string it returns becomes the
        // Authorization value.
        headers.put("Authorization", AppHelper.putAuthorizationHeader(loggedInUser, new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        return headers;
    }
}
