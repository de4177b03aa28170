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
        FpOtpVerificationActivity activity = this.activity;
        activity.createnewpass(activity.resetUser);
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        FpOtpVerificationActivity activity = this.activity;
        activity.loadingDialog.dismiss();
        try {
            Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FpOtpVerificationActivity activity = this.activity;
        activity.loadingDialog.dismiss();
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            byte[] data = networkResponse.data;
            if (data != null) {
                String responseBody = new String(data);
                try {
                    String string = new JSONObject(responseBody).getString("message");
                    Toast.makeText(activity.getApplicationContext(), string, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    // body is not JSON; nothing to show
                }
            }
        }
    }
}
