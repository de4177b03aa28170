/*
 * Continue button of the customer-id form: a null or empty id is only logged; otherwise the id is
 * saved and handed to the fragment's listener to start login.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.view.View;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

public final class CustomerIdContinueListener implements View.OnClickListener {
    public final CustomerIdFragment fragment;

    public CustomerIdContinueListener(CustomerIdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's current customerId is read at click time, not when this listener was
        // built.
        if (this.fragment.customerId == null || this.fragment.customerId.isEmpty()) {
            PaymentLogger.logInfo("CFCustomerIDFragment", "Cust ID value empty");
        } else {
            this.fragment.persistCustomerId();
            PaymentLogger.logInfo("CFCustomerIDFragment", "Nav from cur scr");
            this.fragment.listener.onLoginRequested(this.fragment.customerId);
        }
    }
}
