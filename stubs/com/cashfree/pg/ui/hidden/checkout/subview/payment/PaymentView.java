// Stand-in for the Cashfree PG SDK (not served): PaymentView, a section of the native checkout.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.api.state.PaymentMode;

public interface PaymentView {
    void open();

    interface PaymentViewEvents {
        void onOpen(PaymentMode mode);

        void onClose(PaymentMode mode);
    }
}
