// Stand-in for the Cashfree PG SDK (not served): BasePaymentHandler, whose listener starts a payment once the device check is done.
package com.cashfree.pg.core.hidden.payment.handler;

public abstract class BasePaymentHandler {
    public interface InitiatePaymentListener {
        /** integrityToken is null when the device check failed. */
        void onInitiatePayment(String integrityToken);
    }
}
