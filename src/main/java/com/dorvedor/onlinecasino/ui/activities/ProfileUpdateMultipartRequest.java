/*
 * Multipart POST that saves the user's profile. The edited text fields are held in the request,
 * while member id, password, country code and the chosen image are read from MyProfileActivity
 * when Volley builds the body. Volley calls getParams for the form fields, getByteData for the
 * file part and getHeaders for the bearer token, which is taken straight from the stored user.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.net.Uri;
import android.util.Log;

import com.dorvedor.onlinecasino.utils.VolleyMultipartRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProfileUpdateMultipartRequest extends VolleyMultipartRequest {

    public final MyProfileActivity activity;

    public final String firstName;

    public final String lastName;

    public final String userName;

    public final String mobileNo;

    public final String emailId;

    public final String dob;

    public final String gender;

    public ProfileUpdateMultipartRequest(MyProfileActivity activity, String url, ProfileAndUpiCallback responseNotifier, ErrorResponseListener errorNotifier, String firstName, String lastName, String userName, String mobileNo, String emailId, String dob, String gender) {
        super(Method.POST, url, responseNotifier, errorNotifier);
        this.activity = activity;
        this.firstName = firstName;
        this.lastName = lastName;
        this.userName = userName;
        this.mobileNo = mobileNo;
        this.emailId = emailId;
        this.dob = dob;
        this.gender = gender;
    }

    @Override // com.dorvedor.onlinecasino.utils.VolleyMultipartRequest
    public final Map getByteData() {
        HashMap byteData = new HashMap();
        try {
            // The image bytes are read from activity.profileImageUri and sent under profile_image,
            // with activity.profileImageName as the file name.
            byteData.put("profile_image", new VolleyMultipartRequest.DataPart(activity.profileImageName, activity.getBytes(Uri.parse(activity.profileImageUri))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteData;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        // Unlike the other requests here, the token is appended directly instead of going through
        // AppHelper, and no Content-Type header is added.
        headers.put("Authorization", "Bearer " + this.activity.userLocalStore.getLoggedInUser().getToken());
        return headers;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("member_id", this.activity.user.getMemberid());
        params.put("first_name", this.firstName);
        params.put("last_name", this.lastName);
        params.put("user_name", this.userName);
        params.put("mobile_no", this.mobileNo);
        params.put("email_id", this.emailId);
        params.put("dob", this.dob);
        params.put("gender", this.gender);
        // A fixed submit=save pair goes with every update.
        params.put("submit", "save");
        params.put("member_pass", this.activity.user.getPassword());
        params.put("country_code", this.activity.countryCode);
        // Only the keys are logged so the password stays out of the log
        Log.d("PARAMS", params.keySet().toString());
        return params;
    }
}
