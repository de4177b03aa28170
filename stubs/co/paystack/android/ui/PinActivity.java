// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.PinActivity
// with its R8 member h = handleSubmit; its pin pad takes the piece o.
package co.paystack.android.ui;

import android.app.Activity;
import android.os.Bundle;
import co.paystack.android.design.widget.PinPadView;

public class PinActivity extends Activity {
    public String pin;
    public PinPadView pinPad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pinPad = (PinPadView) getLayoutInflater().inflate(com.dorvedor.onlinecasino.R.layout.paystack_pinpad, null);
        pinPad.setOnSubmitListener(new o(this));
        setContentView(pinPad);
    }

    /** handleSubmit(pin): hands the entered PIN back and closes. */
    public void h(String pin) {
        this.pin = pin;
        setResult(RESULT_OK);
        finish();
    }
}
