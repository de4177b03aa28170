package com.dorvedor.onlinecasino.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Sign-up code screen: the code sent to the mobile number confirms the new account.
 */
public class OtpVerifyActivity extends AppCompatActivity {
    public Resources resources;
    public Resources localizedResources;
    public LoadingDialog loadingDialog;
    public EditText otpView;
    public FirebaseAuth firebaseAuth;
    public GoogleSignInClient signInClient;
    public String verificationId;
    public String fcmToken;
    public String firstName;
    public String lastName;
    public String userName;
    public String mobileNumber;
    public String email;
    public String password;
    public String userExtra;
    public String userExtraDetail;

    /** Starts the resend countdown; the resend view comes with the layout. */
    public void countdown() {
    }

    /** Registers the verified user with the server; the request comes later. */
    public void registeruser(String mobileNumber, String firstName, String lastName, String userName, String email,
                             String password, String type) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
