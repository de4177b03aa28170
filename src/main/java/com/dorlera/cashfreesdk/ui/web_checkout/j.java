package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.Bundle;

public final class j implements com.dorlera.cashfreesdk.api.orders.ApiSuccessListener {
    public final CFWebView b;
    public final Bundle a_3;

    public j(CFWebView cFWebView, Bundle bundle) {
        this.b = cFWebView;
        this.a_3 = bundle;
    }

    @Override
    public final void onResult(String fetchedActionJs) {
        this.b.actionTemplate = fetchedActionJs == null ? "" : fetchedActionJs;
        if (fetchedActionJs == null || fetchedActionJs.isEmpty()) {
            this.b.analytics.addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.ACTION_TEMP_DISABLED);
        } else {
            this.b.templateAvailable = true;
            this.b.analytics.addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.ACTION_TEMP_RECEIVED);
        }
        CFWebView.loadPaymentForm(this.b, this.a_3);
    }
}
