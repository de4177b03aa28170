/*
 * Handles Firebase phone-number verification events for MainActivity, and each handler closes the
 * activity's loading dialog. When a code is sent, the OTP dialog opens with the verification id.
 * Automatic verification finishes the mobile update from fields the activity must already hold. A
 * failure shows a generic toast.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;
import android.widget.Toast;

import com.dorvedor.onlinecasino.R;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class LoginPhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final MainActivity mainActivity;

    public LoginPhoneVerificationCallbacks(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        super.onCodeSent(verificationId, forceResendingToken);
        mainActivity.loadingDialog.dismiss();
        Log.d("codesent", verificationId);
        AppHelper.showToast(mainActivity.resources, R.string.otp_send_successfully, mainActivity.getApplicationContext(), Toast.LENGTH_SHORT);
        // The verification id goes to the OTP dialog for the code entry step.
        mainActivity.openotpdialog(verificationId);
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        // Firebase calls this when the number is verified without the user typing a code. The
        // credential itself is not used, and updateMobile receives whatever the pending fields
        // hold, so they must be set before verification begins.
        mainActivity.loadingDialog.dismiss();
        // Finish the pending update with the values stored before verification started.
        mainActivity.updateMobile(mainActivity.pendingMemberId, mainActivity.pendingUserName, mainActivity.pendingPassword, mainActivity.pendingEmailId, mainActivity.pendingApiToken, mainActivity.pendingNewUser, mainActivity.pendingCountryCode, mainActivity.pendingMobileNumber, mainActivity.pendingNinth, mainActivity.pendingTenth, mainActivity.pendingEleventh);
    }

    @Override
    public final void onVerificationFailed(FirebaseException firebaseException) {
        firebaseException.printStackTrace();
        Log.d("failed", firebaseException.getMessage());
        mainActivity.loadingDialog.dismiss();
        Toast.makeText(mainActivity, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
    }
}
