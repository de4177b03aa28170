package co.paystack.android.ui;

import android.webkit.JavascriptInterface;

public final class i {
    public final AuthActivity a;

    public i(AuthActivity authActivity) {
        this.a = authActivity;
    }

    /**
     * WebView calls this from page JavaScript on a background thread. content is stored before
     * handleResponse runs.
     */
    @JavascriptInterface
    public void processContent(String content) {
        AuthActivity activity = this.a;
        activity.c = content;
        activity.handleResponse();
    }
}
