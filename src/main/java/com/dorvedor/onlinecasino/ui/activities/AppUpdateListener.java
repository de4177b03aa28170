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
			AppUpdateActivity a = this.activity;
			// A missing key stops the fields that follow from being set, so updateUrl can keep its
			// earlier value.
			a.latestVersion = response.getString("version");
			a.updateUrl = response.getString("url");
			a.descriptionView.setText(Html.fromHtml(response.getString("description")));
			a.descriptionView.setClickable(true);
			// Without LinkMovementMethod, links in the HTML description cannot be tapped.
			a.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
