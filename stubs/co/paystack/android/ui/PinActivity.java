// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.PinActivity
// with its R8 member h = handleSubmit.
package co.paystack.android.ui;

import android.app.Activity;

public class PinActivity extends Activity {
    public String pin;

    /** handleSubmit(pin): hands the entered PIN back and closes. */
    public void h(String pin) {
        this.pin = pin;
        setResult(RESULT_OK);
        finish();
    }
}
