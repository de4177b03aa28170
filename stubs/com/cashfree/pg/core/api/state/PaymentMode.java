// Stand-in for the Cashfree PG SDK (not served): PaymentMode, the ways a checkout can pay.
package com.cashfree.pg.core.api.state;

public enum PaymentMode {
    UPI_INTENT, UPI_COLLECT, QR_CODE, NET_BANKING, CARD, PAY_LATER
}
