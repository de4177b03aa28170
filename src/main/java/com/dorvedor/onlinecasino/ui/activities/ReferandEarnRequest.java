package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class ReferandEarnRequest extends JsonObjectRequest {
    public final ReferandEarnActivity activity;

    public ReferandEarnRequest(
            ReferandEarnActivity activity,
            String url,
            MultiCallbackListener listener,
            MainErrorListener errorListener
    ) {
        super(url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();

        headers.put("Authorization", AppHelper.putAuthorizationHeader(
                this.activity.userLocalStore.getLoggedInUser(),
                new StringBuilder("Bearer "),
                headers,
                "Content-Type",
                "application/json"));

        // Read from the activity's context on every send, so a language change made before sending
        // takes effect.
        headers.put("x-localization", LocaleHelper.getPersist(this.activity.context));

        return headers;
    }
}
