package com.dorlera.cashfreesdk.ui.web_checkout;

import android.view.View;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

public final class l implements View.OnClickListener {
    public final CustomerIdFragment a;

    public l(CustomerIdFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.a.customerId == null || this.a.customerId.isEmpty()) {
            PaymentLogger.logInfo("CFCustomerIDFragment", "Cust ID value empty");
        } else {
            this.a.persistCustomerId();
            PaymentLogger.logInfo("CFCustomerIDFragment", "Nav from cur scr");
            this.a.listener.onLoginRequested(this.a.customerId);
        }
    }
}
