/*
 * Firebase phone-verification callbacks for the OTP screen, each of which dismisses the loading
 * dialog. A sent code starts the countdown and stores the verificationId that
 * OtpResultListener.onOtpCompleted needs. An automatic verification signs in at once through the
 * same type-3 listener as a typed code, so both routes reach the same registration. A failure only
 * logs and shows a toast.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;
import android.widget.Toast;

import com.dorvedor.onlinecasino.R;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class OtpVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final OtpVerifyActivity activity;
    
    public OtpVerificationCallbacks(final OtpVerifyActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onCodeSent(final String verificationId, final PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        super.onCodeSent(verificationId, forceResendingToken);
        activity.loadingDialog.dismiss();
        activity.countdown();
        // Until this assignment runs, verificationId stays null and every typed code is rejected
        // as wrong.
        activity.verificationId = verificationId;
        AppHelper.showToast(activity.resources, R.string.otp_send_successfully, activity.getApplicationContext(), Toast.LENGTH_SHORT);
    }
    
    @Override
    public final void onVerificationCompleted(final PhoneAuthCredential phoneAuthCredential) {
        activity.loadingDialog.dismiss();
        activity.firebaseAuth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(activity, new OtpResultListener(activity, 3));
    }
    
    @Override
    public final void onVerificationFailed(final FirebaseException ex) {
        ex.printStackTrace();
        Log.d("failed", ex.getMessage());
        // verificationId is not set here, so codes typed after a failure are still rejected unless
        // a code was sent earlier.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
    }
}
