/*
 * One class handles three callbacks for the OTP screen, and `type` picks the branch in onComplete.
 * Type 0 stores the FCM token on the activity. Any other type handles the phone sign-in result
 * and, on success, starts registration from the fields the activity already holds. onOtpCompleted
 * turns a typed code into a credential and registers a new listener with type 3. A Volley failure
 * signs the Firebase user out.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.dorvedor.onlinecasino.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mukesh.OnOtpCompletionListener;

public final class OtpResultListener implements OnCompleteListener, OnOtpCompletionListener, Response.ErrorListener {
    // 0: result of the FCM token request, otherwise: result of the phone sign-in
    public final int type;
    public final OtpVerifyActivity activity;
    
    public OtpResultListener(final OtpVerifyActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public void onComplete(final Task task) {
        switch (type) {
        
            case 0:
                if (!task.isSuccessful()) {
                    Log.d("FIREBASE TOKEN", "ERROR");
                } else {
                    Log.d("FIREBASE TOKEN", "LENGTH" + ((String)task.getResult()).length());
                    // A failed token task leaves activity.fcmToken unchanged.
                    activity.fcmToken = (String)task.getResult();
                }
                break;
                
            // Type 3, used by both sign-in paths, lands here, as does any value other than 0.
            default:
                if (task.isSuccessful()) {
                    Log.d("TAG", "signInWithCredential:success");
                    // Registration sends the profile fields the activity already holds, with the
                    // fixed action "register".
                    activity.registeruser(activity.mobileNumber, activity.firstName, activity.lastName, activity.userName, activity.email, activity.password, "register");
                } else {
                    Log.w("TAG", "signInWithCredential:failure", task.getException());
                    // The generic failure toast is always shown. An invalid-credentials exception
                    // adds the wrong-OTP toast and empties the OTP field so the code can be typed
                    // again.
                    Toast.makeText(activity.getApplicationContext(), activity.resources.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        AppHelper.showToast(activity.resources, R.string.wrong_otp, activity.getApplicationContext(), Toast.LENGTH_SHORT);
                        activity.otpView.setText("");
                    }
                }
                break;
        }
    }
    
    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // Signing out here means a failed backend call does not leave the phone sign-in active.
        activity.firebaseAuth.signOut();
        VolleyLog.e("Error: ", volleyError.getMessage());
    }
    
    @Override
    public void onOtpCompleted(final String otp) {
        // Pairs the typed code with the verificationId saved in onCodeSent; while none was sent, the
        // code counts as wrong and the field is cleared.
        if (activity.verificationId == null) {
            AppHelper.showToast(activity.resources, R.string.wrong_otp, activity.getApplicationContext(), Toast.LENGTH_SHORT);
            activity.otpView.setText("");
            return;
        }
        // Registering the listener with the activity scopes it to that activity's lifecycle.
        activity.firebaseAuth.signInWithCredential(PhoneAuthProvider.getCredential(activity.verificationId, otp)).addOnCompleteListener(activity, new OtpResultListener(activity, 3));
    }
}
