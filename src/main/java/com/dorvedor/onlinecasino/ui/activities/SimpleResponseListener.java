package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Listener of a request whose reply changes nothing on screen (a settings update): it only logs the reply or the error. */
public final class SimpleResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;

    public SimpleResponseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        // kind goes into the log tag to tell requests apart, for example "response 3". A null
        // reply logs as "null".
        Log.d("response " + kind, String.valueOf(response));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error path logs without kind.
        AppHelper.logVolleyError(error, new StringBuilder("error"), "**VolleyError");
    }
}
