package com.dorlera.cashfreesdk.js;

import android.webkit.JavascriptInterface;

/**
 * Exposes the delegate's methods to page JavaScript and forwards each call unchanged. Calls arrive
 * on the WebView's background thread, so the delegate must switch threads before it touches views.
 */
public class JsActionDelegate implements JsActionListener {

    public final JsActionListener delegate;

    public JsActionDelegate(JsActionListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Hides UI action resources for user input.
     */
    @JavascriptInterface
    @Override
    public void hideActionUI() {
        delegate.hideActionUI();
    }

    @JavascriptInterface
    @Override
    public void loginTriggered() {
        delegate.loginTriggered();
    }

    /**
     * Callback function for knowing user input realtime
     */
    @JavascriptInterface
    @Override
    public void onCustIDValueChange(String custId) {
        delegate.onCustIDValueChange(custId);
    }

    /**
     * Display UI action resources for user input.
     */
    @JavascriptInterface
    @Override
    public void showCustIdUI(String config) {
        delegate.showCustIdUI(config);
    }

}
