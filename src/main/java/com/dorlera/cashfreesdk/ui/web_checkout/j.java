package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.Bundle;

public final class j implements com.dorlera.cashfreesdk.a.c.a.b {
    public final CFWebView b;
    public final Bundle a_3;

    public j(CFWebView cFWebView, Bundle bundle) {
        this.b = cFWebView;
        this.a_3 = bundle;
    }

    @Override
    public final void a(String fetchedActionJs) {
        this.b.a = fetchedActionJs;
        if (fetchedActionJs == null || fetchedActionJs.isEmpty()) {
            this.b.c.a(com.dorlera.cashfreesdk.d.a.a_2.ACTION_TEMP_DISABLED);
        } else {
            this.b.b = true;
            this.b.c.a(com.dorlera.cashfreesdk.d.a.a_2.ACTION_TEMP_RECEIVED);
        }
        CFWebView.a(this.b, this.a_3);
    }
}
