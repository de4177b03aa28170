package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the member's contest requests. Kind 0, the contest load: the content replaces the
 * progress, or the no-data view when the server has none. Other kinds, result submissions: the
 * server's message is shown and a success reloads the screen.
 */
public final class JsonSuccessListener implements Response.Listener {
    public final SelectedMyContestActivity activity;
    public final int kind;

    public JsonSuccessListener(SelectedMyContestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("contest " + kind, json.toString());
        activity.loadingDialog.dismiss();
        // optString makes a missing status count as failure instead of throwing.
        boolean ok = TextUtils.equals(json.optString("status"), "true");
        if (kind == 0) {
            activity.progressLayout.setVisibility(View.GONE);
            // Only one of the content and no-data views is ever visible.
            activity.contentLayout.setVisibility(ok ? View.VISIBLE : View.GONE);
            activity.noDataLayout.setVisibility(ok ? View.GONE : View.VISIBLE);
            if (ok) {
                // showContest gets null when challenge is absent or not an object.
                activity.showContest(json.optJSONObject("challenge"));
            }
            return;
        }
        try {
            // A reply without message shows no toast, but a success still reloads.
            Toast.makeText(activity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ok) {
            // recreate runs onCreate again, so the contest is fetched anew.
            activity.recreate();
        }
    }
}
