package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for the ongoing lottery list, with auth, JSON Content-Type and language
 * headers.
 */
public final class OngoingLotteryRequest extends JsonObjectRequest {
    public final OngoingLotteryFragment lotteryFragment;

    public OngoingLotteryRequest(OngoingLotteryFragment lotteryFragment, String url, OngoingLotteryRefreshListener listener, ActivityErrorLogListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
        this.lotteryFragment = lotteryFragment;
    }

    @Override // com.android.volley.toolbox.JsonRequest, com.android.volley.Request
    public Map getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // A fresh store is read on every header build, so the token always reflects the current
        // login.
        UserLocalStore userLocalStore = new UserLocalStore(lotteryFragment.getContext());
        // Builds the bearer value and also puts the Content-Type header into the map
        headers.put("Authorization", AppHelper.putAuthorizationHeader(userLocalStore.getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
        // x-localization carries the persisted app language, so the server can localize its reply.
        headers.put("x-localization", LocaleHelper.getPersist(lotteryFragment.context));
        return headers;
    }
}
