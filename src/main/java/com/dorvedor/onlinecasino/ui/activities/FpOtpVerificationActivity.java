package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.mukesh.OtpView;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forgot-password screen: checks the code sent to the user, then sets a new password.
 */
public class FpOtpVerificationActivity extends AppCompatActivity {
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
    public OtpView otpView;
    public TextView resendText;
    // The member id whose password is reset ("MID" extra).
    public String resetUser;
    // The code the server sent ("OTP" extra, or the answer of a resend).
    public String serverOtp;
    public RequestQueue requestQueue;

    /** Asks for the new password once the code matched; its reply (OtpResponseListener) goes back to login. */
    public void createnewpass(String memberId) {
        findViewById(R.id.newpasslayout).setVisibility(View.VISIBLE);
        EditText password = findViewById(R.id.newpassword);
        EditText confirm = findViewById(R.id.newconfirmpassword);
        findViewById(R.id.newpasssubmit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(password.getText())) {
                password.setError(resources.getString(R.string.required));
                return;
            }
            if (!TextUtils.equals(password.getText(), confirm.getText())) {
                confirm.setError(resources.getString(R.string.passwords_do_not_match));
                return;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("member_id", memberId).put("otp", serverOtp).put("password", password.getText().toString())
                        .put("cpassword", confirm.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadingDialog.show();
            OtpResponseListener listener = new OtpResponseListener(new OtpRequestSender(this));
            OtpLocalizedRequest request = new OtpLocalizedRequest(listener.owner, resources.getString(R.string.api) + "reset_password", body, listener, listener);
            request.setShouldCache(false);
            requestQueue.add(request);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fp_otp_verification);
        context = LocaleHelper.setLocale(this);
        resources = context.getResources();
        loadingDialog = new LoadingDialog(this);
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        resetUser = getIntent().getStringExtra("MID");
        serverOtp = getIntent().getStringExtra("OTP");
        otpView = findViewById(R.id.fpotpview);
        resendText = findViewById(R.id.fpresend);
        OtpVerificationListener otpListener = new OtpVerificationListener(this);
        // the code is compared as soon as all six digits are typed
        otpView.setOtpCompletionListener(otpListener);
        resendText.setEnabled(false);
        new FpOtpResendTimer(this).start();
        // a new code for the same email or mobile number ("EP" extra)
        resendText.setOnClickListener(v -> {
            JSONObject body = new JSONObject();
            try {
                body.put("email_mobile", getIntent().getStringExtra("EP")).put("submit", "forgotpass");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadingDialog.show();
            resendText.setEnabled(false);
            new FpOtpResendTimer(this).start();
            FpOtpLocalizedRequest request = new FpOtpLocalizedRequest(this, resources.getString(R.string.api) + "forgotpassword", body, otpListener, otpListener);
            request.setShouldCache(false);
            requestQueue.add(request);
        });
    }
}
