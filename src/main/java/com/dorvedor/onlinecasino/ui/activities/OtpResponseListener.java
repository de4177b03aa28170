/*
 * Handles both outcomes of the new-password request for the forgot-password OTP screen reached
 * through the owner. Both paths first dismiss the activity's loading dialog. Success shows the
 * server message and moves to MainActivity when status is "true". Failure shows the message field
 * from the error body when there is one.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpResponseListener implements Response.Listener, Response.ErrorListener {

    public OtpResponseListener(NewPasswordRequestOwner owner) {
        this.owner = owner;
    }

    public final NewPasswordRequestOwner owner;


    @Override
    public void onResponse(Object response) {
        // The response is assumed to be a JSONObject, as JsonObjectRequest delivers.
        JSONObject object = (JSONObject) response;
        FpOtpVerificationActivity activity = this.owner.activity;
        activity.loadingDialog.dismiss();

        try {
            // The message is shown before status is checked; if "message" is missing the
            // JSONException skips navigation as well.
            Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
            // status is compared as the string "true", so a status of "false" or any other text
            // stays on this screen.
            if (TextUtils.equals(object.getString("status"), "true")) {
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FpOtpVerificationActivity activity = this.owner.activity;
        activity.loadingDialog.dismiss();
        // networkResponse is null when no HTTP reply arrived (for example on a timeout), so only
        // the dialog is dismissed.
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            byte[] data = networkResponse.data;
            if (data != null) {
                // Body bytes are decoded with the platform default charset.
                String responseBody = new String(data);

                try {
                    String message = (new JSONObject(responseBody)).getString("message");

                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    // body is not JSON; nothing to show
                }

            }
        }

    }
}
