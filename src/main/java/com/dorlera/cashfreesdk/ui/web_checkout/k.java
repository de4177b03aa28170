package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.Bundle;

public final class k implements com.dorlera.cashfreesdk.a.c.a.a {
    public final CFWebView b;
    public final Bundle a_3;

    public k(CFWebView cFWebView, Bundle bundle) {
        this.b = cFWebView;
        this.a_3 = bundle;
    }

    @Override
    public final void a(String message) {
        this.b.c.a(com.dorlera.cashfreesdk.d.a.a_2.ACTION_TEMP_FETCH_ERROR);
        CFWebView.a(this.b, this.a_3);
        this.b.b = false;
    }
}
