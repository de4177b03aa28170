/*
 * JavaScript bridge for AuthActivity: page script calls processContent, which stores the text in
 * the activity's field c and then runs handleResponse.
 */
package co.paystack.android.ui;

import android.webkit.JavascriptInterface;

public final class i {
    public final AuthActivity activity;

    public i(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @JavascriptInterface
    public void processContent(String content) {
        AuthActivity activity = this.activity;
        activity.c = content;
        activity.handleResponse();
    }
}
