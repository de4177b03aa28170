/*
 * Handles navigation for the payment page shown in a CFWebView. On each history update it hides
 * the action UI. For URLs off the Cashfree hosts it runs the view's action template, and on the
 * payments host it sends an app version to the page. Every link the page follows is reloaded
 * through the same view with a Referer header. It reads actionTemplate and baseUrl from the
 * wrapped view, so both must be non-null before navigation starts.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;

import org.json.JSONObject;

public final class PaymentWebViewClient extends WebViewClient {
    public final CFWebView webView;
    public final com.dorlera.cashfreesdk.js.JsActionListener actionListener;

    public PaymentWebViewClient(CFWebView webView, com.dorlera.cashfreesdk.js.JsActionListener actionListener) {
        this.webView = webView;
        this.actionListener = actionListener;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);
        PaymentLogger.logInfo("CFWebView", "doUpdateVisitedHistory : " + url);
        this.actionListener.hideActionUI();
        // checkAction runs only for URLs outside both Cashfree prefixes, and only when a template
        // is set. JSONObject.quote wraps the URL as a string literal, so quotes or backslashes in
        // it stay inside the script argument.
        if ((!url.startsWith("https://www.cashfree.com/") && !url.startsWith("https://payments.cashfree.com/")) && !this.webView.actionTemplate.isEmpty()) {
            PaymentLogger.logInfo("CFWebView", "checkAction called on " + url);
            this.webView.evaluateJavascript(this.webView.actionTemplate + " checkAction(" + JSONObject.quote(url) + ");", null);
        }
        if (url.startsWith("https://payments.cashfree.com/")) {
            this.webView.evaluateJavascript(" setAPPVersion('1.4.9.5');", null);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        PaymentLogger.logInfo("CFWebView", "Log: onPageFinished : " + url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        HashMap<String, String> headers = new HashMap<>();
        // An empty baseUrl falls back to the Cashfree root as the Referer.
        headers.put("Referer", this.webView.baseUrl.isEmpty() ? "https://www.cashfree.com/" : this.webView.baseUrl);
        // Plain http links are upgraded to https before loading.
        if (url.startsWith("http://")) {
            url = "https://" + url.substring(7);
        }
        this.webView.loadUrl(url, headers);
        // Returning true means this client handled the link, since loadUrl above has already
        // started the load with the headers.
        return true;
    }
}
