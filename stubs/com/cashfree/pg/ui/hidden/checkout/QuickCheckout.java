// Stand-in for the Cashfree PG SDK (not served): QuickCheckout, the saved payment methods offered for a one-tap payment.
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import java.util.List;

public final class QuickCheckout {
    public final List<PaymentInitiationData> methods;

    public QuickCheckout(List<PaymentInitiationData> methods) {
        this.methods = methods;
    }
}
