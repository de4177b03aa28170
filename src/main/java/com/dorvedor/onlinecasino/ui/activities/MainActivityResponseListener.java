/*
 * The loading dialog closes on every reply before parsing starts. member_id, user_name and
 * api_token are read with getString, so a reply missing any of them throws JSONException, which is
 * printed while the user stays on the login screen with no toast. Email, mobile and names are
 * optional and become empty text when absent.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the login: on status "true" the member in "message" is stored with the password typed
 * (later requests send it as Basic auth) and Home opens; otherwise the server's message is shown.
 */
public final class MainActivityResponseListener implements Response.Listener {
    public final MainActivity activity;
    public final String password;

    public MainActivityResponseListener(MainActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("login", json.optString("status"));
        activity.loadingDialog.dismiss();
        try {
            // getString also throws if "status" is missing, which lands in the same catch.
            if (!TextUtils.equals(json.getString("status"), "true")) {
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject member = json.getJSONObject("message");
            CurrentUser user = new CurrentUser(member.getString("member_id"), member.getString("user_name"), password,
                    member.optString("email_id"), member.optString("mobile_no"), member.getString("api_token"),
                    member.optString("first_name"), member.optString("last_name"));
            new UserLocalStore(activity.getApplicationContext()).storeUserData(user);
            Toast.makeText(activity, activity.resources.getString(R.string.login_successfully), Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
            // Finishing removes the login screen from the back stack, so Back from Home does not
            // return to it.
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
