/*
 * Pin-change listener that keeps the OTP pad longer than the code typed so far.
 */
package co.paystack.android.ui;

import co.paystack.android.design.widget.PinPadView;

public final class m implements PinPadView.OnPinChangedListener {
    public final OtpActivity activity;

    public m(OtpActivity otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public final void onPinChanged(String oldPin, String newPin) {
        int length = newPin.length();
        OtpActivity activity = this.activity;
        // Grow the pad by one digit once the entered code fills it.
        if (length >= activity.b.getPinLength()) {
            PinPadView pinPad = activity.b;
            pinPad.setPinLength(pinPad.getPinLength() + 1);
        }
    }
}
