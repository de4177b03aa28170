// Stand-in for the Cashfree PG SDK (not served): QuickCheckout, the saved payment methods offered for a one-tap payment.
package com.cashfree.pg.ui.hidden.checkout;

public final class QuickCheckout {
}
