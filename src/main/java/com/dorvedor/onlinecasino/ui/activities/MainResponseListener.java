/*
 * Handles a Volley reply as a JSON object. It logs the reply under a tag built from kind and
 * closes the activity's loading dialog. It shows the server's message as a toast only when status
 * is not the text "true" and the message is non-empty.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/** Reply to a GET of the login screen: a refusal shows the server's message; the answer is logged. */
public final class MainResponseListener implements Response.Listener {
    public final MainActivity activity;
    public final int kind;

    public MainResponseListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("main " + kind, json.toString());
        activity.loadingDialog.dismiss();
        String message = json.optString("message");
        // optString gives an empty string for a missing key, so a reply with no status counts as a
        // refusal and a reply with no message shows nothing.
        if (!TextUtils.equals(json.optString("status"), "true") && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
