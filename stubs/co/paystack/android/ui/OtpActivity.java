// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.OtpActivity
// with its R8 member b = pinpadView, which takes the pieces m and n.
package co.paystack.android.ui;

import android.app.Activity;
import android.os.Bundle;

import co.paystack.android.design.widget.PinPadView;

public class OtpActivity extends Activity {
    public PinPadView b;
    public String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = (PinPadView) getLayoutInflater().inflate(com.dorvedor.onlinecasino.R.layout.paystack_pinpad, null);
        b.setOnPinChangedListener(new m(this));
        b.setOnSubmitListener(new n(this));
        setContentView(b);
    }

    /** Hands the entered OTP back and closes. */
    public void handleSubmit(String otp) {
        this.otp = otp;
        setResult(RESULT_OK);
        finish();
    }
}
