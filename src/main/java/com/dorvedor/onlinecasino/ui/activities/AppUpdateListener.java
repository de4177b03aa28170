package com.dorvedor.onlinecasino.ui.activities;

import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUpdateListener implements Response.Listener<JSONObject> {
	public final AppUpdateActivity activity;

	public AppUpdateListener(AppUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		try {
			// A missing key stops the fields that follow from being set, so url can keep its
			// earlier value.
			activity.version = response.getString("version");
			activity.url = response.getString("url");
			activity.descriptionText.setText(Html.fromHtml(response.getString("description")));
			activity.descriptionText.setClickable(true);
			// Without LinkMovementMethod, links in the HTML description cannot be tapped.
			activity.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
