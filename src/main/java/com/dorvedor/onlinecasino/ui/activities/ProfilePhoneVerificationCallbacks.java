/*
 * Reacts to Firebase phone verification on the profile screen. When a code is sent, it shows a
 * toast and opens the OTP dialog with the verification id. On automatic completion it closes both
 * dialogs and saves the typed number with the activity's country code. On failure it closes the
 * loading dialog and shows a retry toast.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;
import android.widget.Toast;

import com.dorvedor.onlinecasino.R;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class ProfilePhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final MyProfileActivity activity;

    public ProfilePhoneVerificationCallbacks(MyProfileActivity myProfileActivity) {
        super();
        activity = myProfileActivity;
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        super.onCodeSent(verificationId, token);
        Log.d("codesent", verificationId);
        AppHelper.showToast(activity.resources, R.string.otp_send_successfully, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        // Firebase pairs the verification id with a typed code to build a credential, so the
        // dialog needs it.
        activity.openotpdialog(verificationId);

    }

    // On verification successful just update mobile number
    @Override
    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

        activity.loadingDialog.dismiss();

        activity.otpDialog.dismiss();
        // The credential is not used here; the number saved is whatever the input field holds at
        // this moment.
        activity.updateMobile(activity.mobileInput.getText().toString(), activity.countryCode);

    }

    @Override
    public void onVerificationFailed(FirebaseException e) {

        e.printStackTrace();
        Log.d("failed", e.getMessage());

        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
    }
}
