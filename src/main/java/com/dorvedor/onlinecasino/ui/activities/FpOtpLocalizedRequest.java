/*
 * Builds a Volley JSON request for the forgot-password OTP screen whose only custom header is
 * x-localization. URL, body and listeners go straight to JsonObjectRequest; with a non-null body
 * it is sent as a POST.
 */
package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FpOtpLocalizedRequest extends JsonObjectRequest {
    public final FpOtpVerificationActivity activity;

    public FpOtpLocalizedRequest(FpOtpVerificationActivity activity, String url, JSONObject jsonObject, OtpVerificationListener listener, OtpVerificationListener errorListener) {
        super(url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        Map headers = new HashMap();
        // No Authorization or Content-Type header is put here.
        headers.put("x-localization", LocaleHelper.getPersist(this.activity.context));
        return headers;
    }
}
