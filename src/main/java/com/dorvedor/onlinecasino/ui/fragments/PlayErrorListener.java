package com.dorvedor.onlinecasino.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;

/**
 * Error listener of the play tab's requests (0 announcement, 1 all games, 2 slider): it only
 * logs, so the tab keeps what it shows.
 */
public final class PlayErrorListener implements Response.ErrorListener {
    public final int type;

    public PlayErrorListener(int type) {
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String[] requests = {"announcement", "all_game", "slider"};
        // A type outside 0 to 2 is logged with the tag "play". For example, type 1 logs
        // "**VolleyError all_game".
        String tag = type >= 0 && type < requests.length ? requests[type] : "play";
        AppHelper.logVolleyError(error, new StringBuilder("error "), "**VolleyError " + tag);
    }
}
