/*
 * Reacts to Firebase phone-number verification for a sign-up screen reached through the holder's
 * activity. When the SMS code is sent, the details the user entered and the verification id are
 * handed to OtpVerifyActivity. When Firebase verifies the number on its own, the credential is
 * signed in directly. The code-sent and failure paths both dismiss the host's loading dialog.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorvedor.onlinecasino.R;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    /**
     * Every callback reaches the activity's fields, loading dialog and FirebaseAuth through this
     * holder.
     */
    public final ActivityHolder host;

    public PhoneVerificationCallbacks(ActivityHolder host) {
        this.host = host;
    }

    /**
     * s is the verification id; it travels to the OTP screen as the API_OTP extra.
     */
    @Override
    public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        super.onCodeSent(s, forceResendingToken);

        AppHelper.showToast(host.activity.localeResources,
                R.string.otp_send_successfully,
                host.activity.getApplicationContext(), Toast.LENGTH_SHORT);
        host.activity.loadingDialog.dismiss();

        // The registration fields are copied into extras so the OTP screen has everything it needs
        // to finish sign-up.
        Intent intent = new Intent(host.activity.getApplicationContext(), OtpVerifyActivity.class);
        intent.putExtra("FIRST_NAME", host.activity.firstName);
        intent.putExtra("LAST_NAME", host.activity.lastName);
        intent.putExtra("USER_NAME", host.activity.userName);
        intent.putExtra("MOBILE_NO", host.activity.mobileNo);
        intent.putExtra("EMAIL_ID", host.activity.emailId);
        intent.putExtra("PASS", host.activity.password);
        intent.putExtra("CPASS", host.activity.confirmPassword);
        intent.putExtra("PROMO_CODE", host.activity.promoCode);
        intent.putExtra("API_OTP", s);
        intent.putExtra("COUNTRY_CODE", host.activity.countryCode);


        host.activity.startActivity(intent);


    }

    /**
     * Called when Firebase verifies the number without the user typing a code; passing the
     * activity to addOnCompleteListener ties the listener to that activity's lifecycle.
     */
    @Override
    public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
        host.activity.firebaseAuth.signInWithCredential(phoneAuthCredential)
                .addOnCompleteListener(host.activity, new SignInCompleteListener(host.activity, 1));
    }

    /**
     * The user sees only a generic retry message; the exception details go to the log.
     */
    @Override
    public void onVerificationFailed(@NonNull FirebaseException e) {
        e.printStackTrace();
        Log.d("failed", e.getMessage());
        host.activity.loadingDialog.dismiss();
        Toast.makeText(host.activity, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
    }
}
