package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

/**
 * Forgot-password screen: checks the code sent to the user, then sets a new password.
 */
public class FpOtpVerificationActivity extends AppCompatActivity {
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
    public EditText otpView;
    public TextView resendText;
    // The member id whose password is reset ("MID" extra).
    public String resetUser;
    // The code the server sent ("OTP" extra, or the answer of a resend).
    public String serverOtp;

    /** Asks for the new password once the code matched; the dialog comes with the layout. */
    public void createnewpass(String memberId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
