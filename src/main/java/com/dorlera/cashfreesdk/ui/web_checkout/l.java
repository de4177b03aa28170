package com.dorlera.cashfreesdk.ui.web_checkout;

import android.view.View;

public final class l implements View.OnClickListener {
    public final CustomerIdFragment a;

    public l(CustomerIdFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.a.customerId == null || this.a.customerId.isEmpty()) {
            com.dorlera.cashfreesdk.d.c.a("CFCustomerIDFragment", "Cust ID value empty");
        } else {
            this.a.persistCustomerId();
            com.dorlera.cashfreesdk.d.c.a("CFCustomerIDFragment", "Nav from cur scr");
            this.a.listener.onLoginRequested(this.a.customerId);
        }
    }
}
