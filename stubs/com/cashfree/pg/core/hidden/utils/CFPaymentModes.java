// Stand-in for the Cashfree PG SDK (not served): CFPaymentModes, the sections of the native checkout.
package com.cashfree.pg.core.hidden.utils;

public enum CFPaymentModes {
    UPI, NB, WALLET, PAY_LATER, CARD, EMI
}
