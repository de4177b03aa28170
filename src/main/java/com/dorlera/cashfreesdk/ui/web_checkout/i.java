package com.dorlera.cashfreesdk.ui.web_checkout;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;

import org.json.JSONObject;

public final class i extends WebViewClient {
    public final CFWebView b;
    public final com.dorlera.cashfreesdk.js.JsActionListener a;

    public i(CFWebView cFWebView, com.dorlera.cashfreesdk.js.JsActionListener actionUiListener) {
        this.b = cFWebView;
        this.a = actionUiListener;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        super.doUpdateVisitedHistory(webView, str, z);
        PaymentLogger.logInfo("CFWebView", "doUpdateVisitedHistory : " + str);
        this.a.hideActionUI();
        if ((!str.startsWith("https://www.cashfree.com/") && !str.startsWith("https://payments.cashfree.com/")) && !this.b.actionTemplate.isEmpty()) {
            PaymentLogger.logInfo("CFWebView", "checkAction called on " + str);
            this.b.evaluateJavascript(this.b.actionTemplate + " checkAction(" + JSONObject.quote(str) + ");", null);
        }
        if (str.startsWith("https://payments.cashfree.com/")) {
            this.b.evaluateJavascript(" setAPPVersion('1.4.9.5');", null);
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
        hashMap.put("Referer", this.b.baseUrl.isEmpty() ? "https://www.cashfree.com/" : this.b.baseUrl);
        CFWebView cFWebView = this.b;
        // Plain http links are upgraded to https before loading.
        if (str.startsWith("http://")) {
            str = "https://" + str.substring(7);
        }
        cFWebView.loadUrl(str, hashMap);
        return true;
    }
}
