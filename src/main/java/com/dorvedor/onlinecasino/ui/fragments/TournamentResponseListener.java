/*
 * Handles the status reply of FragmentSelectedTournamentDescription. It closes that screen's
 * loading dialog, stores the room id, password and package on it, and passes the match object and
 * the join positions to its parser.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the tournament description's status request: keeps the match's room id and password and
 * the game's package, which the copy and open-game buttons use.
 */
public final class TournamentResponseListener implements Response.Listener {
    public final FragmentSelectedTournamentDescription fragment;

    public TournamentResponseListener(FragmentSelectedTournamentDescription fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("tournament status", json.toString());
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        try {
            // "match" is read as a string and then parsed, which also accepts a nested object.
            // Without that key, the whole reply is taken as the match.
            JSONObject match = json.has("match") ? new JSONObject(json.getString("match")) : json;
            // optString keeps the stored value when a key is absent, so an earlier room id
            // survives a reply that omits it.
            fragment.roomId = match.optString("room_id", fragment.roomId);
            fragment.roomPassword = match.optString("room_password", fragment.roomPassword);
            fragment.packageName = match.optString("package_name", fragment.packageName);
            // join_position is null when the reply lacks it.
            fragment.JSON_PARSE_DATA_AFTER_WEBCALL(match, json.optJSONArray("join_position"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
