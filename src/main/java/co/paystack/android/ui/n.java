package co.paystack.android.ui;

import co.paystack.android.design.widget.PinPadView;

public final class n implements PinPadView.OnSubmitListener {
    public final OtpActivity a;

    public n(OtpActivity otpActivity) {
        this.a = otpActivity;
    }

    @Override
    public final void onCompleted(String pin) {
        a.handleSubmit(pin);
    }

    /**
     * A partial code is submitted just like a complete one, at whatever length was typed.
     */
    @Override
    public final void onIncompleteSubmit(String pin) {
        a.handleSubmit(pin);
    }
}
