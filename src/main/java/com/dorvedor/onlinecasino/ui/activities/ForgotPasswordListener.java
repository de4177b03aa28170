/*
 * Checks the forgot-password input and posts it to the server in the saved language. It borrows
 * the login screen's loading dialog and resources. LocalizedRequestHost wraps that screen for the
 * request, and errors go to ErrorResponseListener with code 5.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.toolbox.Volley;
import com.cashfree.pg.image_caching.SharedCallback;
import com.dorvedor.onlinecasino.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submit button of the forgot-password dialog: sends the typed email or mobile number (POST
 * forgotpassword). The reply goes to SharedCallback kind 6, which opens the code screen.
 */
public final class ForgotPasswordListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final EditText input;

    public ForgotPasswordListener(MainActivity mainActivity, EditText input) {
        this.mainActivity = mainActivity;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        String value = input.getText().toString().trim();
        // Input made only of spaces counts as empty after trim; the error text is fixed English
        // rather than a localized resource.
        if (TextUtils.isEmpty(value)) {
            input.setError("Please enter your email or mobile number");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("email_mobile", value);
            // submit carries the fixed value "forgotpass", the same value the code screen's resend
            // button sends.
            body.put("submit", "forgotpass");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mainActivity.loadingDialog.show();
        String url = mainActivity.resources.getString(R.string.api) + "forgotpassword";
        // The reply listener is given this button listener and the input field.
        LocalizedJsonObjectRequest request = new LocalizedJsonObjectRequest(new LocalizedRequestHost(mainActivity), url, body, new SharedCallback(6, this, input), new ErrorResponseListener(5));
        request.setShouldCache(false);
        // Each tap builds a new queue from the application context.
        Volley.newRequestQueue(mainActivity.getApplicationContext()).add(request);
    }
}
