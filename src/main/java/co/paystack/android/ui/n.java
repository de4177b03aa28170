/*
 * Submit listener that passes the entered code to OtpActivity.handleSubmit whether the pad reports
 * it as complete or incomplete.
 */
package co.paystack.android.ui;

import co.paystack.android.design.widget.PinPadView;

public final class n implements PinPadView.OnSubmitListener {
    public final OtpActivity activity;

    public n(OtpActivity otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public final void onCompleted(String pin) {
        activity.handleSubmit(pin);
    }

    @Override
    public final void onIncompleteSubmit(String pin) {
        // Short codes are submitted too, which matters because the pad length keeps growing.
        activity.handleSubmit(pin);
    }
}
