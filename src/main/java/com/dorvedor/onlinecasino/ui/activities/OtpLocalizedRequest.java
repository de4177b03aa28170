/*
 * Builds a Volley JSON request for the new-password step that sends only an x-localization header.
 * The locale is reached through the owner's activity context. A non-null body makes
 * JsonObjectRequest send it as a POST.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class OtpLocalizedRequest extends JsonObjectRequest {
    /**
     * Holder whose activity supplies the context for the locale header.
     */
    public final NewPasswordRequestOwner owner;


    public OtpLocalizedRequest(NewPasswordRequestOwner owner, String url, JSONObject jsonObject, OtpResponseListener listener, OtpResponseListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // Two hops, owner then activity, must both be set when Volley asks for headers.
        headers.put("x-localization", LocaleHelper.getPersist(this.owner.activity.context));
        return headers;
    }
}
