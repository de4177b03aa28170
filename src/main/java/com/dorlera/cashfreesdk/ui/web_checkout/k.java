package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.Bundle;

public final class k implements com.dorlera.cashfreesdk.api.orders.ApiErrorListener {
    public final CFWebView b;
    public final Bundle a_3;

    public k(CFWebView cFWebView, Bundle bundle) {
        this.b = cFWebView;
        this.a_3 = bundle;
    }

    @Override
    public final void onResult(String message) {
        this.b.analytics.addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.ACTION_TEMP_FETCH_ERROR);
        CFWebView.loadPaymentForm(this.b, this.a_3);
        this.b.templateAvailable = false;
    }
}
