package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a match join: on status "true" the join confirmation opens with the match id and
 * name; otherwise the server's message is shown and the member stays on the joining screen.
 */
public final class JoinMatchListener implements Response.Listener {
    public final JoiningMatch activity;
    public final String matchName;
    public final String matchId;
    public final int kind;

    public JoinMatchListener(JoiningMatch activity, String matchName, String matchId, int kind) {
        this.activity = activity;
        this.matchName = matchName;
        this.matchId = matchId;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("join match", json.toString());
        // The dialog closes before parsing, so a bad reply does not leave it up.
        activity.loadingDialog.dismiss();
        try {
            // getString turns a JSON boolean true into "true", so either form counts as success.
            if (TextUtils.equals(json.getString("status"), "true")) {
                Intent intent = new Intent(activity.getApplicationContext(), SuccessJoinActivity.class);
                intent.putExtra("MATCH_ID", matchId);
                intent.putExtra("MATCH_NAME", matchName);
                activity.startActivity(intent);
                // Finishing means back does not return to the joining screen.
                activity.finish();
            } else {
                Toast.makeText(activity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
