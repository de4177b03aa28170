/*
 * Error path of the action-template fetch: it records a fetch-error event, loads the payment form
 * anyway and marks the template unavailable, so the checkout goes on without it.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.Bundle;

public final class ActionTemplateErrorListener implements com.dorlera.cashfreesdk.api.orders.ApiErrorListener {
    public final CFWebView webView;
    public final Bundle extras;

    public ActionTemplateErrorListener(CFWebView webView, Bundle extras) {
        this.webView = webView;
        this.extras = extras;
    }

    @Override
    public final void onResult(String message) {
        this.webView.analytics.addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.ACTION_TEMP_FETCH_ERROR);
        CFWebView.loadPaymentForm(this.webView, this.extras);
        this.webView.templateAvailable = false;
    }
}
