/*
 * Receives the match result reply, logs it, and passes its match_result array to the result screen
 * for display.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Reply to a match result request: the result rows go to the result screen's list. */
public final class ResultResponseListener implements Response.Listener {
    public final SelectedResultActivity activity;

    public ResultResponseListener(SelectedResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("match result", json.toString());
        try {
            // If match_result is missing or not an array, getJSONArray throws; the trace is
            // printed and the screen gets no rows.
            activity.JSON_PARSE_DATA_AFTER_WEBCALL(json.getJSONArray("match_result"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
