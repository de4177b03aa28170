package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class TopPlayerRequest extends JsonObjectRequest {

    public final TopPlayerActivity activity;

    public TopPlayerRequest(TopPlayerActivity topPlayerActivity, String str, MultiCallbackListener listener, ActivityErrorLogListener errorListener) {
        super(0, str, null, listener, errorListener);
        this.activity = topPlayerActivity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        TopPlayerActivity topPlayerActivity = this.activity;
        map.put("Authorization", AppHelper.putAuthorizationHeader(new UserLocalStore(topPlayerActivity.getApplicationContext()).getLoggedInUser(), new StringBuilder("Bearer "), map, "Content-Type", "application/json"));
        map.put("x-localization", LocaleHelper.getPersist(topPlayerActivity.localeContext));
        return map;
    }
}
