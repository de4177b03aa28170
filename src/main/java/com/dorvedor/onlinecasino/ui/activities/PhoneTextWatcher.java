/*
 * Updates the verify button each time the profile phone field changes. This only happens when the
 * SMINFO preference otp holds something other than its default "no"; otherwise the button is left
 * untouched.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dorvedor.onlinecasino.R;

public final class PhoneTextWatcher implements TextWatcher {
    public final MyProfileActivity activity;

    public PhoneTextWatcher(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {

        if (!TextUtils.equals(activity.getSharedPreferences("SMINFO", Context.MODE_PRIVATE)
                .getString("otp", "no"), "no")) {

            // The button is hidden only when the stored phone trims to blank and the typed text
            // equals that blank. For example, stored "" with text "" hides it, while any other
            // pair shows it.
            if (TextUtils.equals(activity.user.getPhone().trim(), "")

                    && TextUtils.equals(activity.user.getPhone().trim(), text))
                activity.verifyButton.setVisibility(View.GONE);
            else
                activity.verifyButton.setVisibility(View.VISIBLE);

            // This compares against the untrimmed stored phone: the saved number shows as verified
            // and disabled, and any edit re-enables verification.
            if (TextUtils.equals(activity.user.getPhone(), text)) {
                activity.verifyButton.setText(activity.getResources().getString(R.string.verified));
                activity.verifyButton.setEnabled(false);
            }
            else {
                activity.verifyButton.setText(activity.getResources().getString(R.string.verify));
                activity.verifyButton.setEnabled(true);
            }
        }
    }
}
