// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.ui.AuthActivity
// (3-D Secure page) with its R8 member c = responseJson; the page's script answers through the piece i.
package co.paystack.android.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.os.Bundle;

public class AuthActivity extends Activity {
    public String c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new i(this), "INTERFACE");
        setContentView(webView);
        webView.loadUrl(String.valueOf(getIntent().getStringExtra("authUrl")));
    }

    /** The page has answered (c holds its JSON): closes. */
    public void handleResponse() {
        setResult(c != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
