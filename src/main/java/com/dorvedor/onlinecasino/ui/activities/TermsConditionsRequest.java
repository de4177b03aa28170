package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

public final class TermsConditionsRequest extends JsonObjectRequest {

    public final TermsAndConditionActivity activity;

    public TermsConditionsRequest(TermsAndConditionActivity termsAndConditionActivity, String str, TermsResponseListener termsResponseListener, ActivityErrorLogListener errorNotifier) {
        super(Method.GET, str, null, termsResponseListener, errorNotifier);
        this.activity = termsAndConditionActivity;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        TermsAndConditionActivity termsAndConditionActivity = this.activity;
        hashMap.put("Authorization", AppHelper.putAuthorizationHeader(new UserLocalStore(termsAndConditionActivity.getApplicationContext()).getLoggedInUser(), new StringBuilder("Bearer "), hashMap, "Content-Type", "application/json"));
        hashMap.put("x-localization", LocaleHelper.getPersist(termsAndConditionActivity.localeContext));
        return hashMap;
    }
}
