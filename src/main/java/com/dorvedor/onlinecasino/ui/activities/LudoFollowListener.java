/*
 * Handles both the success and the error callbacks of follow-related Volley requests for
 * LudoActivity, turning each reply into the Follow or Unfollow label of followView. The kind
 * passed in picks how a success reply is read, and timeouts resend the activity's pendingRequest.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class LudoFollowListener implements Response.Listener<JSONObject>, Response.ErrorListener {
	/**
	 * A value of 0 reads is_follower and dismisses loadingDialog; 1 and any other value read
	 * message and show a toast when status is not true.
	 */
	public final int kind;
	public final LudoActivity activity;

	public LudoFollowListener(LudoActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Only timeouts are retried and every other error is just logged; the resent request is
		// whatever activity.pendingRequest holds when the error arrives.
		AppHelper.logVolleyError(error, new StringBuilder("error"), "**VolleyError");
		// Retry the request without cache after a timeout
		if (error instanceof TimeoutError) {
			activity.pendingRequest.setShouldCache(false);
			activity.requestQueue.add(activity.pendingRequest);
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		switch (kind) {
			default:
				try {
					String status = response.getString("status");
					// Here and in case 1, matches is a whole-string regex test, so status must be
					// exactly true and message must equal the phrase exactly; any other message
					// gives Unfollow.
					if (status.matches("true")) {
						String follow_allow = response.getString("message");
						if (follow_allow.matches("Game Follow Successfully")) {
							activity.followView.setText("Follow");
						} else {
							activity.followView.setText("Unfollow");
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 0:
				activity.loadingDialog.dismiss();
				try {
					String status = response.getString("status");
					// A status other than true leaves the label unchanged and shows nothing.
					if (TextUtils.equals(status, "true")) {
						String isFollower = response.getString("is_follower");
						if (TextUtils.equals(isFollower, "true")) {
							activity.followView.setText("Follow");
						} else {
							activity.followView.setText("Unfollow");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					String status = response.getString("status");
					if (status.matches("true")) {
						String follow_allow = response.getString("message");
						if (follow_allow.matches("Game Follow Successfully")) {
							activity.followView.setText("Follow");
						} else {
							activity.followView.setText("Unfollow");
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
		}
	}
}
