// Stand-in for the Cashfree PG SDK (not served): GooglePlayIntegrityHandler, the Play Integrity step before a payment.
package com.cashfree.pg.core.hidden.payment.handler;

import com.google.android.play.core.integrity.IntegrityTokenResponse;

public final class GooglePlayIntegrityHandler {
    public final BasePaymentHandler.InitiatePaymentListener listener;

    public GooglePlayIntegrityHandler(BasePaymentHandler.InitiatePaymentListener listener) {
        this.listener = listener;
    }

    public static void a(BasePaymentHandler.InitiatePaymentListener listener, IntegrityTokenResponse response) {
        listener.onInitiatePayment(response.token());
    }

    /** A failed check does not block the payment: it goes on without a token. */
    public static void b(GooglePlayIntegrityHandler handler, Exception exception) {
        handler.listener.onInitiatePayment(null);
    }
}
