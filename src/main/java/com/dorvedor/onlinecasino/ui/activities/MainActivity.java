/*
 * Handles sign-in by username and password (POST login) and by Google (POST google_login). A
 * Google member without a mobile number goes through openMobileDialog, Firebase phone verification
 * set up by verifyPhone with verificationCallbacks, openotpdialog and finally updateMobile.
 * Between these callbacks the number and member values are kept in fields rather than passed
 * along, so openMobileDialog must set countryCode and mobileNumber before any verification or
 * resend runs. Every request shows loadingDialog first, goes through the single requestQueue and
 * has caching turned off.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cashfree.pg.image_caching.ResponseDispatcher;
import com.dorvedor.onlinecasino.R;
import com.mukesh.OtpView;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Login screen, with forgot password and Google sign-in.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Locale-adjusted context. resources is taken from it, so toast and error strings use the
     * chosen language, and the x-localization header reads the persisted locale through it.
     */
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
    /**
     * Resend label of the current code dialog; it is replaced each time openotpdialog builds a new
     * dialog.
     */
    public TextView resendText;
    public FirebaseAuth firebaseAuth;
    /**
     * Created once in onCreate and reused for the first verification and every resend.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    /**
     * Set by openMobileDialog. verifyPhone joins the two with no separator; for example, "+1" and
     * "5550100" give "+15550100".
     */
    public String countryCode;
    public String mobileNumber;
    // The values of a mobile update held while the phone number is being verified.
    public String pendingMemberId;
    public String pendingUserName;
    public String pendingPassword;
    public String pendingEmailId;
    public String pendingApiToken;
    public String pendingNewUser;
    public String pendingCountryCode;
    public String pendingMobileNumber;
    public String pendingNinth;
    public String pendingTenth;
    public String pendingEleventh;
    public RequestQueue requestQueue;
    /**
     * At most one code dialog is open at a time: building a new one dismisses the old one, and a
     * successful update_mobile dismisses it.
     */
    public Dialog otpDialog;

    /** Asks for the code sent for the verification id; six digits typed sign in (SharedCallback), resend after the countdown. */
    public void openotpdialog(String verificationId) {
        // Dismissing the previous dialog keeps repeated calls from stacking code dialogs.
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
        otpDialog = new Dialog(this);
        otpDialog.setContentView(R.layout.dialog_otp);
        OtpView otp = otpDialog.findViewById(R.id.dialogotp);
        com.cashfree.pg.image_caching.SharedCallback otpListener = new com.cashfree.pg.image_caching.SharedCallback(0, this, verificationId);
        otp.setOtpCompletionListener(otpListener);
        resendText = otpDialog.findViewById(R.id.dialogresend);
        // The resend label starts disabled; the timer is handed this activity, through which
        // resendText can be reached.
        resendText.setEnabled(false);
        new MainResendTimer(this).start();
        // A resend repeats the whole phone verification with the stored number and the same
        // callbacks, showing the loading dialog first.
        resendText.setOnClickListener(v -> {
            loadingDialog.show();
            verifyPhone();
        });
        otpDialog.show();
    }

    private void verifyPhone() {
        // The code request times out after 60 seconds.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(countryCode + mobileNumber)
                .setTimeout(60L, TimeUnit.SECONDS).setActivity(this).setCallbacks(verificationCallbacks).build());
    }

    /**
     * Sends the verified mobile number of a Google sign-in member (memberId, userName, password, emailId,
     * apiToken, newUser, countryCode, mobileNumber as held by openMobileDialog); on "true" the member is
     * stored and Home opens.
     */
    public void updateMobile(String memberId, String userName, String password, String emailId, String apiToken, String newUser,
                             String countryCode, String mobileNumber, String ninth, String tenth, String eleventh) {
        JSONObject body = new JSONObject();
        try {
            // Only the member id, country code and mobile number are sent; the other arguments
            // feed the member stored on success.
            body.put("member_id", memberId).put("country_code", countryCode).put("mobile_no", mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        // Volley's JsonObjectRequest sends a POST when it is given a body, as it is here.
        JsonObjectRequest request = new JsonObjectRequest(resources.getString(R.string.api) + "update_mobile", body, reply -> {
            loadingDialog.dismiss();
            // Any status other than the string "true" shows the server message and leaves the code
            // dialog open for another try.
            if (!TextUtils.equals(reply.optString("status"), "true")) {
                Toast.makeText(this, reply.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (otpDialog != null) {
                otpDialog.dismiss();
            }
            // The stored member gets the newly verified number and blank first and last names.
            new UserLocalStore(getApplicationContext()).storeUserData(new CurrentUser(memberId, userName, password, emailId, mobileNumber, apiToken, "", ""));
            Toast.makeText(this, resources.getString(R.string.login_successfully), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        }, new MainErrorListener(4)) {
            // The Bearer token is the apiToken from the Google reply, because the member is not
            // stored locally until this request succeeds.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + apiToken);
                headers.put("x-localization", LocaleHelper.getPersist(context));
                return headers;
            }
        };
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /** Asks a Google sign-in user without a mobile number for one; the server checks it is free (SharedCallback 7), then the phone is verified. */
    public void openMobileDialog(String memberId, String userName, String password, String emailId, String apiToken, String newUser) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_mobile);
        EditText code = dialog.findViewById(R.id.mobilecountrycode);
        EditText mobile = dialog.findViewById(R.id.mobilenumber);
        dialog.findViewById(R.id.mobilesend).setOnClickListener(v -> {
            // Only the number is required; an empty country code is accepted and stored as given.
            if (TextUtils.isEmpty(mobile.getText().toString().trim())) {
                mobile.setError(resources.getString(R.string.required));
                return;
            }
            countryCode = code.getText().toString().trim();
            mobileNumber = mobile.getText().toString().trim();
            // The member values are copied into fields before the request, so the later
            // verification steps can read them after this handler returns.
            pendingMemberId = memberId;
            pendingUserName = userName;
            pendingPassword = password;
            pendingEmailId = emailId;
            pendingApiToken = apiToken;
            pendingNewUser = newUser;
            pendingCountryCode = countryCode;
            pendingMobileNumber = mobileNumber;
            JSONObject body = new JSONObject();
            try {
                // send_otp receives only the mobile number.
                body.put("mobile_no", mobileNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadingDialog.show();
            JsonObjectRequest request = new JsonObjectRequest(resources.getString(R.string.api) + "send_otp", body,
                    new com.cashfree.pg.image_caching.SharedCallback(7, new SendOtpListener(this), dialog), new MainErrorListener(4));
            request.setShouldCache(false);
            requestQueue.add(request);
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The locale is applied before resources is read, so every string fetched through
        // resources follows it.
        context = LocaleHelper.setLocale(this);
        resources = context.getResources();
        loadingDialog = new LoadingDialog(this);
        firebaseAuth = FirebaseAuth.getInstance();
        verificationCallbacks = new LoginPhoneVerificationCallbacks(this);
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        EditText userName = findViewById(R.id.loginusername);
        EditText password = findViewById(R.id.loginpassword);
        // The username and password fields are read when the button is tapped, not at setup.
        findViewById(R.id.loginbtn).setOnClickListener(v -> login(userName, password));
        View forgotLayout = findViewById(R.id.fplayout);
        // The tap only shows the forgot-password panel; the submit listener below is attached
        // whether or not the panel is visible.
        findViewById(R.id.forgotpassword).setOnClickListener(v -> forgotLayout.setVisibility(View.VISIBLE));
        findViewById(R.id.fpsubmit).setOnClickListener(new ForgotPasswordListener(this, findViewById(R.id.fpemailmobile)));
        // Only a silent sign-in is attempted. Passing the activity scopes the completion listener
        // to it, so the listener is removed when the activity stops.
        findViewById(R.id.googlelogin).setOnClickListener(v -> new GoogleSignInClient(this).silentSignIn().addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                googleLogin(account.getId(), account.getEmail(), account.getGivenName(), account.getFamilyName());
            } else {
                Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /** Google sign-in reply (ResponseDispatcher type 1): a member without a mobile number is asked for one. */
    public void googleLogin(String googleId, String emailId, String firstName, String lastName) {
        JSONObject body = new JSONObject();
        try {
            // The same four Google fields are also handed to ResponseDispatcher with type 1.
            body.put("google_id", googleId).put("email_id", emailId).put("first_name", firstName).put("last_name", lastName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        MainActivityJsonRequestWithListener request = new MainActivityJsonRequestWithListener(this, resources.getString(R.string.api) + "google_login",
                body, new ResponseDispatcher(this, googleId, emailId, firstName, lastName, 1), new ErrorResponseListener(3));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    private void login(EditText userName, EditText password) {
        // The username is trimmed both for the check and for the body. The password is used
        // exactly as typed, so only an empty password is rejected and surrounding spaces are kept.
        if (TextUtils.isEmpty(userName.getText().toString().trim())) {
            userName.setError(resources.getString(R.string.required));
            return;
        }
        if (TextUtils.isEmpty(password.getText().toString())) {
            password.setError(resources.getString(R.string.required));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("user_name", userName.getText().toString().trim());
            body.put("password", password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        MainActivityJsonRequest request = new MainActivityJsonRequest(this, resources.getString(R.string.api) + "login", body,
                new MainActivityResponseListener(this, password.getText().toString()), new ErrorResponseListener(2));
        request.setShouldCache(false);
        requestQueue.add(request);
    }
}
