package com.dorvedor.onlinecasino.ui.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley error listener that only logs the failure; the screen keeps what it shows. */
public final class SelectedContestErrorListener implements Response.ErrorListener {
    public final int type;

    public SelectedContestErrorListener(int type) {
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppHelper.logVolleyError(error, new StringBuilder("error"), "**VolleyError");
    }
}
