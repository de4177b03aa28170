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
        HashMap hashMap = new HashMap();
        try {
            hashMap.put("profile_image", new VolleyMultipartRequest.DataPart(activity.profileImageName, activity.getBytes(Uri.parse(activity.profileImageUri))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        HashMap map = new HashMap();
        map.put("Authorization", "Bearer " + this.activity.userLocalStore.getLoggedInUser().getToken());
        return map;
    }

    @Override // com.android.volley.Request
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("member_id", this.activity.user.getMemberid());
        hashMap.put("first_name", this.firstName);
        hashMap.put("last_name", this.lastName);
        hashMap.put("user_name", this.userName);
        hashMap.put("mobile_no", this.mobileNo);
        hashMap.put("email_id", this.emailId);
        hashMap.put("dob", this.dob);
        hashMap.put("gender", this.gender);
        hashMap.put("submit", "save");
        hashMap.put("member_pass", this.activity.user.getPassword());
        hashMap.put("country_code", this.activity.countryCode);
        // Only the keys are logged so the password stays out of the log
        Log.d("PARAMS", hashMap.keySet().toString());
        return hashMap;
    }
}
