// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.OtpActivity
// with its R8 member b = pinpadView.
package co.paystack.android.ui;

import android.app.Activity;

import co.paystack.android.design.widget.PinPadView;

public class OtpActivity extends Activity {
    public PinPadView b;
    public String otp;

    /** Hands the entered OTP back and closes. */
    public void handleSubmit(String otp) {
        this.otp = otp;
        setResult(RESULT_OK);
        finish();
    }
}
