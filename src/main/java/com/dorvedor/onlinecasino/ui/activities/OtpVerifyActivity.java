/*
 * Finishes sign-up with a phone code. onCreate reads the form values and the verification id from
 * intent extras, asks Firebase Messaging for the token, and starts a one-minute resend countdown.
 * Completing the code fires OtpResultListener. Tapping resend asks Firebase for a new code for
 * countryCode plus the number, with OtpVerificationCallbacks taking the answer. registeruser posts
 * the sign-up fields, the token and a type to the registeruser endpoint; ResponseDispatcher takes
 * the reply and OtpResultListener the error.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cashfree.pg.image_caching.ResponseDispatcher;
import com.dorvedor.onlinecasino.R;
import com.mukesh.OtpView;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * Sign-up code screen: the code sent to the mobile number confirms the new account.
 */
public class OtpVerifyActivity extends AppCompatActivity {
    public Resources resources;
    public LoadingDialog loadingDialog;
    public OtpView otpView;
    public TextView resendText;
    public FirebaseAuth firebaseAuth;
    public GoogleSignInClient signInClient;
    public String verificationId;
    /**
     * Starts as an empty string, and fcm_token carries that value unless it has been replaced
     * before registeruser runs; onCreate asks for the token with OtpResultListener code 0 as its
     * handler.
     */
    public String fcmToken = "";
    public String firstName;
    public String lastName;
    public String userName;
    public String mobileNumber;
    public String email;
    public String password;
    public String promoCode;
    public String countryCode;

    /** Counts down a minute on the resend text, then lets the code be sent again. */
    public void countdown() {
        // Resend stays disabled for the whole minute, so no second code can be asked for while the
        // countdown runs.
        resendText.setEnabled(false);
        new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division: 59,500 ms left shows "59".
                resendText.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                resendText.setText(resources.getString(R.string.resend));
                resendText.setEnabled(true);
            }
        }.start();
    }

    /** Registers the verified user with the server; the reply (ResponseDispatcher) stores the member and opens Home. */
    public void registeruser(String mobileNumber, String firstName, String lastName, String userName, String email,
                             String password, String type) {
        JSONObject body = new JSONObject();
        try {
            // The password goes out as both password and cpassword. promo_code, country_code and
            // fcm_token come from fields, while the other values come from the arguments.
            body.put("mobile_no", mobileNumber).put("first_name", firstName).put("last_name", lastName).put("user_name", userName)
                    .put("email_id", email).put("password", password).put("cpassword", password).put("promo_code", promoCode)
                    .put("country_code", countryCode).put("fcm_token", fcmToken).put("type", type);
        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent.
            e.printStackTrace();
        }
        loadingDialog.show();
        // ResponseDispatcher gets the user name, password, email and number with code 0; failures
        // go to OtpResultListener with code 3.
        JsonObjectRequest request = new JsonObjectRequest(resources.getString(R.string.api) + "registeruser", body,
                new ResponseDispatcher(this, userName, password, email, mobileNumber, 0), new OtpResultListener(this, 3));
        request.setShouldCache(false);
        // Each call makes a new Volley queue on the application context.
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        resources = LocaleHelper.setLocale(this).getResources();
        loadingDialog = new LoadingDialog(this);
        firebaseAuth = FirebaseAuth.getInstance();
        signInClient = new GoogleSignInClient(this);
        Intent intent = getIntent();
        firstName = intent.getStringExtra("FIRST_NAME");
        lastName = intent.getStringExtra("LAST_NAME");
        userName = intent.getStringExtra("USER_NAME");
        mobileNumber = intent.getStringExtra("MOBILE_NO");
        email = intent.getStringExtra("EMAIL_ID");
        password = intent.getStringExtra("PASS");
        promoCode = intent.getStringExtra("PROMO_CODE");
        countryCode = intent.getStringExtra("COUNTRY_CODE");
        // The API_OTP extra is kept as the verification id.
        verificationId = intent.getStringExtra("API_OTP");
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OtpResultListener(this, 0));
        otpView = findViewById(R.id.otpview);
        resendText = findViewById(R.id.otpresend);
        OtpResultListener otpListener = new OtpResultListener(this, 3);
        // the code is checked as soon as all six digits are typed
        otpView.setOtpCompletionListener(otpListener);
        resendText.setOnClickListener(v -> {
            loadingDialog.show();
            // The new code goes to countryCode plus mobileNumber as read from the extras, with a
            // 60-second timeout, the same length as the countdown.
            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(countryCode + mobileNumber)
                    .setTimeout(60L, TimeUnit.SECONDS).setActivity(this).setCallbacks(new OtpVerificationCallbacks(this)).build());
        });
        // Resend is locked for a minute as soon as the screen opens.
        countdown();
    }
}
