package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to an update of the member's contest (room code, result): the server's message is shown;
 * on success a room code update (kind 0) confirms with its dialog, any other update reloads the
 * screen so it shows the new state.
 */
public final class SelectedContestResponseListener implements Response.Listener {
    /**
     * The screen whose dialog, toast and reload this reply drives.
     */
    public final SelectedMyContestActivity activity;
    public final int kind;

    public SelectedContestResponseListener(SelectedMyContestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("contest update", json.toString());
        // Dismissed before parsing, so a malformed reply still hides it.
        activity.loadingDialog.dismiss();
        try {
            // The message shows whatever the status. A missing message throws before any dialog or
            // reload.
            Toast.makeText(activity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
            if (TextUtils.equals(json.getString("status"), "true")) {
                if (kind == 0) {
                    activity.openSuccessRoomCodeUpdateDialog();
                } else {
                    // recreate runs onCreate again, which fetches the challenge anew.
                    activity.recreate();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
