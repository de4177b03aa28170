/*
 * Collects the sign-up form, checks it locally and sends the mobile number, user name and email to
 * "send_otp". signUp stores every form value in this screen's fields. The reply listener
 * (SharedCallback kind 4) and the phone verification callbacks are given this screen, so later
 * steps can reach those fields. firebaseAuth and verificationCallbacks are set in onCreate, before
 * any sign-up tap can queue a request.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up screen: the new account is confirmed by a code sent to the mobile number.
 */
public class CreateNewAccount extends AppCompatActivity {
    public Context context;
    public Resources localeResources;
    public LoadingDialog loadingDialog;
    public FirebaseAuth firebaseAuth;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    public String firstName;
    public String lastName;
    public String userName;
    public String mobileNo;
    public String emailId;
    public String password;
    public String confirmPassword;
    public String promoCode;
    public String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_account);
        context = LocaleHelper.setLocale(this);
        localeResources = context.getResources();
        loadingDialog = new LoadingDialog(this);
        firebaseAuth = FirebaseAuth.getInstance();
        // The callbacks reach the screen through an ActivityHolder wrapper, built once here.
        verificationCallbacks = new PhoneVerificationCallbacks(new ActivityHolder(this));
        findViewById(R.id.signupbtn).setOnClickListener(v -> signUp());
    }

    /** Checks the form, then asks the server whether the details are free; its reply (SharedCallback 4) sends the code. */
    private void signUp() {
        // The order matters: later lines read values by index, from 0 (first name) to 7 (confirm
        // password).
        EditText[] required = {findViewById(R.id.signupfirstname), findViewById(R.id.signuplastname), findViewById(R.id.signupusername),
                findViewById(R.id.signupcountrycode), findViewById(R.id.signupmobile), findViewById(R.id.signupemail),
                findViewById(R.id.signuppassword), findViewById(R.id.signupconfirmpassword)};
        // Checking stops at the first empty field in this order and marks only that one. Text made
        // only of spaces counts as empty because of trim.
        for (EditText field : required) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError(localeResources.getString(R.string.required));
                return;
            }
        }
        firstName = required[0].getText().toString().trim();
        lastName = required[1].getText().toString().trim();
        userName = required[2].getText().toString().trim();
        countryCode = required[3].getText().toString().trim();
        mobileNo = required[4].getText().toString().trim();
        emailId = required[5].getText().toString().trim();
        // Passwords are not trimmed, so leading or trailing spaces are part of the password and of
        // the match check.
        password = required[6].getText().toString();
        confirmPassword = required[7].getText().toString();
        // The promo code is optional, so it is read outside the required list and may be empty.
        promoCode = ((EditText) findViewById(R.id.signuppromocode)).getText().toString().trim();
        // For example, "abc1" and "abc1 " differ, so the error shows on the confirm field and
        // nothing is sent.
        if (!TextUtils.equals(password, confirmPassword)) {
            required[7].setError(localeResources.getString(R.string.passwords_do_not_match));
            return;
        }
        // Only these three values go to the server; the other form values stay in this screen's
        // fields.
        JSONObject body = new JSONObject();
        try {
            body.put("mobile_no", mobileNo);
            body.put("user_name", userName);
            body.put("email_id", emailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(localeResources.getString(R.string.api) + "send_otp", body,
                new com.cashfree.pg.image_caching.SharedCallback(4, this, mobileNo), new ErrorResponseListener(5));
        request.setShouldCache(false);
        // Each tap builds a new queue from the application context.
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
