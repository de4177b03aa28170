package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;

import com.android.volley.Response;

/** Reply to a request made for the stored user alone, with no screen to update: it is logged. */
public final class ObjectSuccessListener implements Response.Listener {
    public final int kind;

    public ObjectSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        // The kind appears only in the log tag, so kind 3 logs under "user 3". String.valueOf
        // turns a null reply into "null".
        Log.d("user " + kind, String.valueOf(response));
    }
}
