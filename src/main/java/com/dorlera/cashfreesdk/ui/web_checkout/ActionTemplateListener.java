/*
 * Success path of the action-template fetch: it stores the script text on the web view, records
 * whether a template came back, then loads the payment form.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.Bundle;

public final class ActionTemplateListener implements com.dorlera.cashfreesdk.api.orders.ApiSuccessListener {
    public final CFWebView webView;
    public final Bundle extras;

    public ActionTemplateListener(CFWebView webView, Bundle extras) {
        this.webView = webView;
        this.extras = extras;
    }

    @Override
    public final void onResult(String fetchedActionJs) {
        // A null body is stored as "", so actionTemplate is never null after this call.
        this.webView.actionTemplate = fetchedActionJs == null ? "" : fetchedActionJs;
        // templateAvailable is set true only in the else branch; a null or empty body leaves it as
        // it was.
        if (fetchedActionJs == null || fetchedActionJs.isEmpty()) {
            this.webView.analytics.addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.ACTION_TEMP_DISABLED);
        } else {
            this.webView.templateAvailable = true;
            this.webView.analytics.addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.ACTION_TEMP_RECEIVED);
        }
        CFWebView.loadPaymentForm(this.webView, this.extras);
    }
}
