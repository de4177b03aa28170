package com.dorvedor.onlinecasino.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import org.json.JSONObject;

/**
 * End of a phone sign-in with a verified code. On the login screen a verified number is saved
 * with the held sign-in values (updateMobile); on the sign-up screen the entered details go on to
 * the code screen, which registers the member. A failed sign-in shows a message. As a Volley
 * listener it takes the sign-up screen's check reply and shows a refusal.
 */
public final class SignInCompleteListener implements OnCompleteListener<AuthResult>, Response.Listener {
    public final Activity activity;
    public final int kind;

    public SignInCompleteListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        // The screen type picks the path. Any activity other than MainActivity is cast to
        // CreateNewAccount, and any other type throws ClassCastException.
        if (activity instanceof MainActivity) {
            MainActivity main = (MainActivity) activity;
            if (task.isSuccessful()) {
                // The pending values must already be held on the login screen before the code is
                // verified. They are passed on unchanged.
                main.updateMobile(main.pendingMemberId, main.pendingUserName, main.pendingPassword, main.pendingEmailId, main.pendingApiToken,
                        main.pendingNewUser, main.pendingCountryCode, main.pendingMobileNumber, main.pendingNinth, main.pendingTenth, main.pendingEleventh);
            } else {
                // On the login screen only the failure path closes the dialog here.
                main.loadingDialog.dismiss();
                Toast.makeText(main, "Invalid code, please try again", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        CreateNewAccount account = (CreateNewAccount) activity;
        // On the sign-up screen the dialog closes on both outcomes, before the result is checked.
        account.loadingDialog.dismiss();
        if (!task.isSuccessful()) {
            Toast.makeText(account, "Invalid code, please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // These extra keys must match the ones OtpVerifyActivity reads. The password and its
        // confirmation both go on.
        Intent intent = new Intent(account.getApplicationContext(), OtpVerifyActivity.class);
        intent.putExtra("FIRST_NAME", account.firstName);
        intent.putExtra("LAST_NAME", account.lastName);
        intent.putExtra("USER_NAME", account.userName);
        intent.putExtra("MOBILE_NO", account.mobileNo);
        intent.putExtra("EMAIL_ID", account.emailId);
        intent.putExtra("PASS", account.password);
        intent.putExtra("CPASS", account.confirmPassword);
        intent.putExtra("PROMO_CODE", account.promoCode);
        intent.putExtra("COUNTRY_CODE", account.countryCode);
        account.startActivity(intent);
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a JSONObject. Any other reply type throws.
        JSONObject json = (JSONObject) response;
        Log.d("sign up check", json.toString());
        // The dialog is closed only when the listener belongs to the sign-up screen.
        if (activity instanceof CreateNewAccount) {
            ((CreateNewAccount) activity).loadingDialog.dismiss();
        }
        // Status is compared as text. A missing status reads as "" and counts as a refusal. A
        // "true" status shows nothing.
        if (!TextUtils.equals(json.optString("status"), "true")) {
            Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }
}
