/*
 * Runs the password reset once a code has been sent: the user types the code, then a new password,
 * and both go to "reset_password" with a member id. The resend link stays disabled while
 * FpOtpResendTimer runs. A tap on it posts "forgotpassword" again for the address in the "EP"
 * extra and restarts the timer. One request queue and one loading dialog serve both requests.
 * OtpVerificationListener is registered for code completion and is also the success and error
 * listener of the resend request.
 */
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
 * Forgot-password screen: takes the code sent to the user and a new password; the server checks the code.
 */
public class FpOtpVerificationActivity extends AppCompatActivity {
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
    public OtpView otpView;
    public TextView resendText;
    // The member id whose password is reset ("MID" extra).
    public String resetUser;
    public RequestQueue requestQueue;

    /** Asks for the new password once the code is typed; both go to reset_password, whose reply (OtpResponseListener) goes back to login. */
    public void createnewpass(String memberId) {
        // The layout is made visible only here, so the password fields appear after the code is
        // in.
        findViewById(R.id.newpasslayout).setVisibility(View.VISIBLE);
        EditText password = findViewById(R.id.newpassword);
        EditText confirm = findViewById(R.id.newconfirmpassword);
        findViewById(R.id.newpasssubmit).setOnClickListener(v -> {
            // Only the first field is checked for emptiness; an empty confirm field then fails the
            // match check instead.
            if (TextUtils.isEmpty(password.getText())) {
                password.setError(resources.getString(R.string.required));
                return;
            }
            // TextUtils.equals compares the text content: "pass1" matches "pass1" but not "Pass1".
            if (!TextUtils.equals(password.getText(), confirm.getText())) {
                confirm.setError(resources.getString(R.string.passwords_do_not_match));
                return;
            }
            JSONObject body = new JSONObject();
            try {
                // The code is read from the OTP view at submit time, so the digits shown when
                // submit is tapped are what is sent.
                body.put("member_id", memberId).put("otp", otpView.getText().toString()).put("password", password.getText().toString())
                        .put("cpassword", confirm.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadingDialog.show();
            // One listener object serves as both success and error listener, and its owner wrapper
            // is also the host the request is built with.
            OtpResponseListener listener = new OtpResponseListener(new NewPasswordRequestOwner(this));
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
        otpView = findViewById(R.id.fpotpview);
        resendText = findViewById(R.id.fpresend);
        OtpVerificationListener otpListener = new OtpVerificationListener(this);
        // the new password is asked for as soon as all six digits are typed
        otpView.setOtpCompletionListener(otpListener);
        // Resend starts disabled and a timer starts at once, so a new code cannot be requested the
        // moment the screen opens.
        resendText.setEnabled(false);
        new FpOtpResendTimer(this).start();
        // a new code for the same email or mobile number ("EP" extra)
        resendText.setOnClickListener(v -> {
            JSONObject body = new JSONObject();
            try {
                // The "EP" extra is read from the intent on each tap; if the extra is absent,
                // putting a null leaves email_mobile out of the body.
                body.put("email_mobile", getIntent().getStringExtra("EP")).put("submit", "forgotpass");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadingDialog.show();
            // The link is disabled again and the timer restarted before the request is queued, so
            // further taps send nothing until the link is enabled again.
            resendText.setEnabled(false);
            new FpOtpResendTimer(this).start();
            FpOtpLocalizedRequest request = new FpOtpLocalizedRequest(this, resources.getString(R.string.api) + "forgotpassword", body, otpListener, otpListener);
            request.setShouldCache(false);
            requestQueue.add(request);
        });
    }
}
