package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Login screen, with forgot password and Google sign-in.
 */
public class MainActivity extends AppCompatActivity {
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
    public LoadingDialog progressDialog;
    public TextView resendText;
    public FirebaseAuth firebaseAuth;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    public String countryCode;
    public String mobileNumber;
    // The values of a mobile update held while the phone number is being verified.
    public String pendingFirst;
    public String pendingSecond;
    public String pendingThird;
    public String pendingFourth;
    public String pendingFifth;
    public String pendingSixth;
    public String pendingSeventh;
    public String pendingEighth;
    public String pendingNinth;
    public String pendingTenth;
    public String pendingEleventh;

    /** Asks for the code sent for the verification id; the dialog comes with the layout. */
    public void openotpdialog(String verificationId) {
    }

    /** Sends the verified mobile number with the held sign-in values; the request comes later. */
    public void updateMobile(String first, String second, String third, String fourth, String fifth, String sixth,
                             String seventh, String eighth, String ninth, String tenth, String eleventh) {
    }

    /** Asks a Google sign-in user without a mobile number for one; the dialog comes with the layout. */
    public void openMobileDialog(String memberId, String userName, String profileImage, String emailId, String apiToken, String newUser) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
