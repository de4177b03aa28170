package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/** Reply to a POST of the login screen that only reports back (such as a check before sending a code): the server's message is shown. */
public final class MainSuccessListener implements Response.Listener {
    public final MainActivity activity;
    public final int kind;

    public MainSuccessListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("main " + kind, json.toString());
        // The dialog closes first, whatever the reply holds.
        activity.loadingDialog.dismiss();
        String message = json.optString("message");
        // The status is never read. Any non-empty message is shown, and a missing one reads as ""
        // and shows nothing.
        if (!message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
