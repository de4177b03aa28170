/*
 * Click listener bound to one string: every click passes that same value to the activity's h
 * method.
 */
package co.paystack.android.ui;

import android.view.View;

public final class f implements View.OnClickListener {
    public final AddressVerificationActivity activity;
    public final String value;

    public f(AddressVerificationActivity addressVerificationActivity, String value) {
        this.activity = addressVerificationActivity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        activity.h(value);
    }
}
