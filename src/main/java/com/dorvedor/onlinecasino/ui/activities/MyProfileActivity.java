/*
 * Lets the logged-in user edit the profile form, change the mobile number through a Firebase phone
 * code, and pick a new profile image. onCreate wires the views and starts by loading the country
 * list from all_country, which JSON_PARSE_DATA_AFTER_WEBCALL turns into the parallel countryCodes
 * and countryNames arrays behind the country picker. A number change runs from sendOtp to
 * openotpdialog with the verification id, where the typed code is checked by a Firebase sign-in;
 * updateMobile sends a number and country code to update_myprofile. saveProfile posts the form as
 * JSON, or as multipart once onActivityResult has stored a picked image uri.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Screen where the user edits the profile, mobile number and profile image.
 */
public class MyProfileActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    /**
     * Read from UserLocalStore in onCreate; its member id goes into the JSON bodies of
     * updateMobile and saveProfile.
     */
    public CurrentUser user;
    /**
     * Returned by LocaleHelper.setLocale; resources is read from it, and the screen's strings come
     * from resources rather than from the activity.
     */
    public Context context;
    public Resources resources;
    public RequestQueue requestQueue;
    public LoadingDialog loadingDialog;
    /**
     * Built anew on each openotpdialog call; resend dismisses it before asking for another code.
     */
    public Dialog otpDialog;
    public EditText otpInput;
    public Button verifyButton;
    public Button resendButton;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText userNameInput;
    public EditText emailInput;
    public EditText mobileInput;
    public EditText dobInput;
    public RadioButton maleButton;
    public RadioButton femaleButton;
    public TextView countryCodeText;
    /**
     * Set only by the country picker and null until a country is chosen; sendOtp puts it before
     * the typed number, and the JSON form of saveProfile sends it as country_code.
     */
    public String countryCode;
    public ImageView profileImage;
    /**
     * Last path segment of the picked uri, or profile.jpg when the uri has none.
     */
    public String profileImageName;
    /**
     * Set in onActivityResult; a non-null value makes saveProfile send the multipart request
     * instead of JSON.
     */
    public String profileImageUri;
    /**
     * Parallel with countryNames, index for index: the picker shows countryNames[i] and takes
     * countryCodes[i] when it is chosen. Both stay empty until the country list arrives, so the
     * picker then lists nothing.
     */
    public String[] countryCodes = new String[0];
    public String[] countryNames = new String[0];

    /** Keeps the countries for the country code picker. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        // Both arrays are replaced at the reply's length, which keeps index i pointing at the same
        // country in each.
        countryCodes = new String[array.length()];
        countryNames = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                countryCodes[i] = json.getString("p_code");
                // Label example: p_code "+33" and country_name "France" give "France (+33)".
                countryNames[i] = json.getString("country_name") + " (" + countryCodes[i] + ")";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** Asks for the code sent for the verification id; resend is open again after 60 seconds. */
    public void openotpdialog(String verificationId) {
        // Any loading dialog still showing is closed before the code dialog opens.
        loadingDialog.dismiss();
        otpDialog = new Dialog(this);
        otpDialog.setContentView(R.layout.otp_dialog);
        otpInput = otpDialog.findViewById(R.id.otpinput);
        resendButton = otpDialog.findViewById(R.id.resendotp);
        // Resend starts disabled; the timer started next is what opens it again.
        resendButton.setEnabled(false);
        new ResendCountdownTimer(this).start();
        resendButton.setOnClickListener(v -> {
            // The old dialog is closed before sendOtp asks for a new code, so it does not stay on
            // screen.
            otpDialog.dismiss();
            sendOtp();
        });
        Button submit = otpDialog.findViewById(R.id.submitotp);
        submit.setText(resources.getString(R.string.verify));
        submit.setOnClickListener(v -> {
            // A blank code is refused here with an error on the field and no sign-in attempt.
            if (TextUtils.isEmpty(otpInput.getText().toString().trim())) {
                otpInput.setError(resources.getString(R.string.wrong_otp));
                return;
            }
            loadingDialog.show();
            // The verification id and the trimmed code make a phone credential; the sign-in result
            // goes, on this activity, to the handler built with code 0.
            FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId, otpInput.getText().toString().trim()))
                    .addOnCompleteListener(this, new androidx.browser.trusted.a(this, 0));
        });
        otpDialog.show();
    }

    /** Saves the verified mobile number. */
    public void updateMobile(String mobileNumber, String countryCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("member_id", user.getMemberid());
            body.put("mobile_no", mobileNumber);
            body.put("country_code", countryCode);
            // submit is update_mobile here and save in saveProfile, which posts to the same
            // update_myprofile url.
            body.put("submit", "update_mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        MyProfileLocalizedRequest request = new MyProfileLocalizedRequest(this, resources.getString(R.string.api) + "update_myprofile", body,
                new LocalizedProfileListener(this, 0), new ErrorResponseListener(13));
        // Volley response caching is turned off here, as for every request on this screen.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /** Reads the whole content behind the uri, such as a picked profile image. */
    public byte[] getBytes(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream can return null, which is turned into an IOException so callers handle
        // one kind of failure.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in chunks of up to 8192 bytes until read returns -1; a 20,000-byte image
            // takes at least three reads (8192 + 8192 + 3616).
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_my_profile);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        // Strings are read through this locale-adjusted context rather than through the activity's
        // own resources.
        context = LocaleHelper.setLocale(this);
        resources = context.getResources();
        userLocalStore = new UserLocalStore(getApplicationContext());
        user = userLocalStore.getLoggedInUser();
        ((TextView) findViewById(R.id.myprofiletitleid)).setText(resources.getString(R.string.my_profile));
        findViewById(R.id.backfrommyprofile).setOnClickListener(v -> onBackPressed());
        profileImage = findViewById(R.id.profileimage);
        profileImage.setOnClickListener(v -> pickImage());
        firstNameInput = findViewById(R.id.firstname);
        lastNameInput = findViewById(R.id.lastname);
        userNameInput = findViewById(R.id.username);
        emailInput = findViewById(R.id.email);
        mobileInput = findViewById(R.id.mobile);
        dobInput = findViewById(R.id.dob);
        maleButton = findViewById(R.id.male);
        femaleButton = findViewById(R.id.female);
        countryCodeText = findViewById(R.id.countrycode);
        // The picker lists countryNames; choosing item which takes the code at the same index and
        // shows it.
        countryCodeText.setOnClickListener(v -> new AlertDialog.Builder(this).setItems(countryNames, (d, which) -> {
            countryCode = countryCodes[which];
            countryCodeText.setText(countryCode);
        }).show());
        verifyButton = findViewById(R.id.verifymobile);
        verifyButton.setVisibility(android.view.View.GONE);
        verifyButton.setOnClickListener(v -> sendOtp());
        mobileInput.addTextChangedListener(new PhoneTextWatcher(this));
        Button save = findViewById(R.id.saveprofile);
        save.setText(resources.getString(R.string.save));
        save.setOnClickListener(v -> saveProfile());

        loadingDialog = new LoadingDialog(this);
        // The loading dialog covers the country list load; MyProfileResponseListener receives the
        // reply, and errors go to ErrorResponseListener with code 9.
        loadingDialog.show();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        BasicAuthProfileRequest request = new BasicAuthProfileRequest(this, resources.getString(R.string.api) + "all_country",
                new MyProfileResponseListener(this), new ErrorResponseListener(9));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /** Sends the code to the number typed, through Firebase phone sign-in. */
    public void sendOtp() {
        // A blank number only shows a toast; no code is requested.
        if (TextUtils.isEmpty(mobileInput.getText().toString().trim())) {
            Toast.makeText(this, resources.getString(R.string.please_enter_mobile_number), Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();
        // The number sent is countryCode followed by the trimmed input, such as "+33" and
        // "612345678" giving "+33612345678"; Firebase waits up to 60 seconds and reports to
        // ProfilePhoneVerificationCallbacks.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(countryCode + mobileInput.getText().toString().trim())
                .setTimeout(60L, TimeUnit.SECONDS).setActivity(this)
                .setCallbacks(new ProfilePhoneVerificationCallbacks(this)).build());
    }

    /** Saves the form: as JSON, or as a multipart form when an image was picked. */
    public void saveProfile() {
        String firstName = firstNameInput.getText().toString().trim();
        String lastName = lastNameInput.getText().toString().trim();
        String userName = userNameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String mobile = mobileInput.getText().toString().trim();
        String dob = dobInput.getText().toString().trim();
        // Gender code: male gives "0", female "1", neither an empty string; male wins if both were
        // checked.
        String gender = maleButton.isChecked() ? "0" : femaleButton.isChecked() ? "1" : "";
        // Only user name and email are required; every other field may be sent empty.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(email)) {
            Toast.makeText(this, resources.getString(R.string.please_enter_user_name_and_email), Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();
        String url = resources.getString(R.string.api) + "update_myprofile";
        // The multipart request takes the fields as arguments instead of a JSON body. Its last
        // argument tells ProfileAndUpiCallback which form was sent: 1 here, 0 for the JSON request
        // below.
        if (profileImageUri != null) {
            ProfileUpdateMultipartRequest request = new ProfileUpdateMultipartRequest(this, url,
                    new ProfileAndUpiCallback(this, userName, email, mobile, firstName, lastName, 1), new ErrorResponseListener(14),
                    firstName, lastName, userName, mobile, email, dob, gender);
            request.setShouldCache(false);
            requestQueue.add(request);
            // Returning here keeps the JSON request from also being sent.
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("member_id", user.getMemberid());
            body.put("first_name", firstName);
            body.put("last_name", lastName);
            body.put("user_name", userName);
            body.put("mobile_no", mobile);
            body.put("email_id", email);
            body.put("dob", dob);
            body.put("gender", gender);
            body.put("country_code", countryCode);
            body.put("submit", "save");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyProfileAuthRequest request = new MyProfileAuthRequest(this, url, body,
                new ProfileAndUpiCallback(this, userName, email, mobile, firstName, lastName, 0), new ErrorResponseListener(14));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /** Opens the image picker, or first explains and asks for the permission to read images. */
    public void pickImage() {
        // Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES; earlier versions check
        // WRITE_EXTERNAL_STORAGE.
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        String permission = media ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // Request code 2 is the one onActivityResult matches.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
            return;
        }
        // Without the permission, a dialog explains why; PermissionClickListener gets 0 on the
        // media-permission versions and 1 otherwise.
        new AlertDialog.Builder(this).setMessage(resources.getString(R.string.permission_to_read_images))
                .setPositiveButton(resources.getString(R.string.allow), new PermissionClickListener(this, media ? 0 : 1))
                .setNegativeButton(resources.getString(R.string.cancel), new DismissClickListener(1)).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A first grant for request code 1 reruns pickImage, which opens the picker if the
        // permission it checks is now granted.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 2 that carries a uri is used; a cancelled pick
        // keeps the previous image.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            profileImageUri = uri.toString();
            profileImageName = uri.getLastPathSegment() == null ? "profile.jpg" : uri.getLastPathSegment();
            // The picked image is previewed at once; it is uploaded only when the profile is
            // saved.
            profileImage.setImageURI(uri);
        }
    }
}
