package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvedor.onlinecasino.R;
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
        if (TextUtils.equals(otp, activity.serverOtp)) {
            activity.createnewpass(activity.resetUser);
            return;
        }
        Context applicationContext = activity.getApplicationContext();
        AppHelper.showToast(activity.resources, R.string.wrong_otp, applicationContext, 0);
        activity.otpView.setText("");
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        FpOtpVerificationActivity activity = this.activity;
        activity.loadingDialog.dismiss();
        try {
            Toast.makeText(activity.getApplicationContext(), object.getString("message"), 0).show();
            if (TextUtils.equals(object.getString("status"), "true")) {
                activity.serverOtp = object.getString("otp");
            }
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
                    Toast.makeText(activity.getApplicationContext(), string, 0).show();
                } catch (JSONException e) {
                    // body is not JSON; nothing to show
                }
            }
        }
    }
}
