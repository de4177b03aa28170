package com.dorvedor.onlinecasino.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;

/**
 * Screen where the user edits the profile, mobile number and profile image.
 */
public class MyProfileActivity extends AppCompatActivity {
    public static final int initMarker = 0;
    public UserLocalStore userLocalStore;
    public CurrentUser user;
    public Context context;
    public Context localeContext;
    public Resources resources;
    public RequestQueue requestQueue;
    public LoadingDialog loadingDialog;
    public LoadingDialog progressDialog;
    public Dialog otpDialog;
    public EditText otpInput;
    public Button verifyButton;
    public Button resendButton;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText userNameInput;
    public EditText emailInput;
    public EditText mobileInput;
    public EditText mobileNumberInput;
    public EditText dobInput;
    public RadioButton maleButton;
    public RadioButton femaleButton;
    public TextView countryCodeText;
    public String countryCode;
    public ImageView profileImage;
    public String profileImageName;
    public String profileImageUri;

    /** Fills the country code list; the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
    }

    /** Asks for the code sent for the verification id; the dialog comes with the layout. */
    public void openotpdialog(String verificationId) {
    }

    /** Saves the verified mobile number; the request comes later. */
    public void updateMobile(String mobileNumber, String countryCode) {
    }

    /** Reads the whole content behind the uri, such as a picked profile image. */
    public byte[] getBytes(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
