package com.dorlera.cashfreesdk.ui.web_checkout;

import android.view.View;

public final class l implements View.OnClickListener {
    public final b a;

    public l(b fragment) {
        this.a = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.a.f0 == null || this.a.f0.isEmpty()) {
            com.dorlera.cashfreesdk.d.c.a("CFCustomerIDFragment", "Cust ID value empty");
        } else {
            this.a.c();
            com.dorlera.cashfreesdk.d.c.a("CFCustomerIDFragment", "Nav from cur scr");
            this.a.a0.b(this.a.e0);
        }
    }
}
