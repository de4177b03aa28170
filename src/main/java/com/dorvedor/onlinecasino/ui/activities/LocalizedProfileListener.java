package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.dorvedor.onlinecasino.models.CurrentUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a profile change sent with the member's language (password, mobile number): the
 * server's message is shown; a success reloads the profile.
 */
public final class LocalizedProfileListener implements Response.Listener {
    public final MyProfileActivity activity;
    public final int kind;

    public LocalizedProfileListener(MyProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        Log.d("profile " + kind, json.toString());
        // The dialog closes before parsing, so a bad reply does not leave it up.
        activity.loadingDialog.dismiss();
        try {
            // The message shows on success and failure alike.
            Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
            if (TextUtils.equals(json.getString("status"), "true")) {
                // The verified number becomes the stored one, so the screen shows it as verified.
                CurrentUser u = activity.userLocalStore.getLoggedInUser();
                // Only the mobile number changes, taken from the input as it is now; every other
                // field is copied from the stored user.
                activity.userLocalStore.storeUserData(new CurrentUser(u.getMemberid(), u.getUsername(), u.getPassword(), u.getEmail(),
                        activity.mobileInput.getText().toString().trim(), u.getToken(), u.getFirstName(), u.getLastName()));
                // Reloading shows the stored data.
                activity.recreate();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
