package co.paystack.android.ui;

import android.view.View;

/**
 * Bound to one fixed string. Every click passes that same value to h.
 */
public final class f implements View.OnClickListener {
    public final AddressVerificationActivity a;
    public final String b;

    public f(AddressVerificationActivity addressVerificationActivity, String value) {
        this.a = addressVerificationActivity;
        this.b = value;
    }

    @Override
    public final void onClick(View view) {
        a.h(b);
    }
}
