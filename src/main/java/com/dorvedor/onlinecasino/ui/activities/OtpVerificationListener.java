/*
 * Listens for OTP entry completion on the forgot-password screen and also handles the success and
 * error replies of a Volley request. Each reply first dismisses the activity's loading dialog.
 * Success only shows the server message. Errors show the body's message field when the reply
 * carries JSON.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mukesh.OnOtpCompletionListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpVerificationListener implements OnOtpCompletionListener, Response.Listener, Response.ErrorListener {
    public final FpOtpVerificationActivity activity;

    public OtpVerificationListener(FpOtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpCompleted(String otp) {
        // The entered otp string is not read here; createnewpass receives the activity's resetUser
        // instead.
        activity.createnewpass(activity.resetUser);
    }

    @Override
    public void onResponse(Object response) {
        // Expects the JSONObject that JsonObjectRequest hands to its listener.
        JSONObject object = (JSONObject) response;
        activity.loadingDialog.dismiss();
        try {
            // Only a toast is shown; no status check or navigation happens on success.
            Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        // A missing networkResponse means no HTTP reply, so nothing is shown beyond dismissing the
        // dialog.
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            byte[] data = networkResponse.data;
            if (data != null) {
                // Decoded with the platform default charset before parsing as JSON.
                String responseBody = new String(data);
                try {
                    String message = new JSONObject(responseBody).getString("message");
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    // body is not JSON; nothing to show
                }
            }
        }
    }
}
