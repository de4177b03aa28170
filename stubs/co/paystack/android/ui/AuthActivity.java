// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.AuthActivity
// (3-D Secure page) with its R8 member c = responseJson.
package co.paystack.android.ui;

import android.app.Activity;

public class AuthActivity extends Activity {
    public String c;

    /** The page has answered (c holds its JSON): closes. */
    public void handleResponse() {
        setResult(c != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
