// Stand-in for the Cashfree PG SDK (not served): WalletView, the wallet section.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public final class WalletView {
    public boolean saveMethod;
}
