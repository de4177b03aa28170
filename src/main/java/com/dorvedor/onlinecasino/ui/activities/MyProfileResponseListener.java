/*
 * Handles the country-list response for the profile screen. It hands the all_country array to the
 * activity, clears the Volley cache, then queues an uncached profile fetch for the current member.
 * The loading dialog is dismissed on both paths, including a parse failure.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorvedor.onlinecasino.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyProfileResponseListener implements Response.Listener {
    public final MyProfileActivity activity;

    public MyProfileResponseListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        JSONObject jsonObject = (JSONObject) response;
        try {
            // getJSONArray throws JSONException when the key is missing or is not an array, which
            // jumps straight to the catch and then to the dismissal.
            JSONArray countries = jsonObject.getJSONArray("all_country");
            TextUtils.equals(jsonObject.getString("all_country"), "[]");
            activity.JSON_PARSE_DATA_AFTER_WEBCALL(countries);
            // Clearing the cache and turning caching off on the next request makes the profile
            // come from the network rather than from a stored reply.
            activity.requestQueue.getCache().clear();

            String url = activity.resources.getString(R.string.api) + "my_profile/" +
                    activity.user.getMemberid();

            JsonObjectRequest request = (JsonObjectRequest) new MyProfileRefreshRequest(this, url
                    , new androidx.browser.trusted.a
                    (this, 25), new ErrorResponseListener(15)).setShouldCache(false);
            activity.requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loadingDialog.dismiss();

    }
}
