/*
 * A Volley request for the earn screen with the same bearer, JSON and locale headers as
 * EarnStoreRequest. Unlike EarnStoreRequest, it reads the logged-in user from the fragment's own
 * userLocalStore rather than from a store passed in.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public final class EarnTokenRequest extends JsonObjectRequest {

    public final EarnFragment fragment;

    public EarnTokenRequest(EarnFragment earnFragment, String url, EarnResponseListener responseListener, ActivityErrorLogListener errorListener) {
        // With a null body, this Volley constructor chooses GET, so the request is sent without a
        // body and its reply goes to the EarnResponseListener.
        super(url, null, responseListener, errorListener);
        fragment = earnFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // The helper also puts the Content-Type header into params
        params.put("Authorization",
                AppHelper.putAuthorizationHeader(fragment.userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), params,
                "Content-Type", "application/json"));
        params.put("x-localization", LocaleHelper.getPersist(fragment.context));
        return params;
    }
}
