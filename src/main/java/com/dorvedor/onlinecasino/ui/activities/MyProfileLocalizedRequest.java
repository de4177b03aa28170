package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MyProfileLocalizedRequest extends JsonObjectRequest {

    public final MyProfileActivity activity;

    public MyProfileLocalizedRequest(MyProfileActivity myProfileActivity, String str, JSONObject jSONObject, LocalizedProfileListener listener, ErrorResponseListener errorListener) {
        super(str, jSONObject, listener, errorListener);
        this.activity = myProfileActivity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        MyProfileActivity myProfileActivity = this.activity;
        map.put("Authorization", AppHelper.putAuthorizationHeader(myProfileActivity.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), map, "Content-Type", "application/json"));
        map.put("x-localization", LocaleHelper.getPersist(myProfileActivity.context));
        return map;
    }
}
