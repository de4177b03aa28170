package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Sign-up screen: the new account is confirmed by a code sent to the mobile number.
 */
public class CreateNewAccount extends AppCompatActivity {
    public Context context;
    public Resources resources;
    public Resources localeResources;
    public LoadingDialog loadingDialog;
    public LoadingDialog progressDialog;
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
    }
}
