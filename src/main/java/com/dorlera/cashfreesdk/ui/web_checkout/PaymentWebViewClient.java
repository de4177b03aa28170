package com.dorlera.cashfreesdk.ui.web_checkout;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;

import org.json.JSONObject;

public final class PaymentWebViewClient extends WebViewClient {
    public final CFWebView webView;
    public final com.dorlera.cashfreesdk.js.JsActionListener actionListener;

    public PaymentWebViewClient(CFWebView cFWebView, com.dorlera.cashfreesdk.js.JsActionListener actionListener) {
        this.webView = cFWebView;
        this.actionListener = actionListener;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        super.doUpdateVisitedHistory(webView, str, z);
        PaymentLogger.logInfo("CFWebView", "doUpdateVisitedHistory : " + str);
        this.actionListener.hideActionUI();
        if ((!str.startsWith("https://www.cashfree.com/") && !str.startsWith("https://payments.cashfree.com/")) && !this.webView.actionTemplate.isEmpty()) {
            PaymentLogger.logInfo("CFWebView", "checkAction called on " + str);
            this.webView.evaluateJavascript(this.webView.actionTemplate + " checkAction(" + JSONObject.quote(str) + ");", null);
        }
        if (str.startsWith("https://payments.cashfree.com/")) {
            this.webView.evaluateJavascript(" setAPPVersion('1.4.9.5');", null);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        PaymentLogger.logInfo("CFWebView", "Log: onPageFinished : " + str);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Referer", this.webView.baseUrl.isEmpty() ? "https://www.cashfree.com/" : this.webView.baseUrl);
        CFWebView cFWebView = this.webView;
        // Plain http links are upgraded to https before loading.
        if (str.startsWith("http://")) {
            str = "https://" + str.substring(7);
        }
        cFWebView.loadUrl(str, hashMap);
        return true;
    }
}
