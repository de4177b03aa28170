package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen, with forgot password and Google sign-in.
 */
public class MainActivity extends AppCompatActivity {
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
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
    public RequestQueue requestQueue;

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
        setContentView(R.layout.activity_main);
        context = LocaleHelper.setLocale(this);
        resources = context.getResources();
        loadingDialog = new LoadingDialog(this);
        firebaseAuth = FirebaseAuth.getInstance();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        EditText userName = findViewById(R.id.loginusername);
        EditText password = findViewById(R.id.loginpassword);
        findViewById(R.id.loginbtn).setOnClickListener(v -> login(userName, password));
        View forgotLayout = findViewById(R.id.fplayout);
        findViewById(R.id.forgotpassword).setOnClickListener(v -> forgotLayout.setVisibility(View.VISIBLE));
        findViewById(R.id.fpsubmit).setOnClickListener(new ForgotPasswordListener(this, findViewById(R.id.fpemailmobile)));
    }

    private void login(EditText userName, EditText password) {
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
