// Stand-in for the Cashfree PG SDK (not served): Action, a toolbar action of the native checkout.
package com.cashfree.pg.ui.hidden.checkout.subview;

public interface Action {
    void onAction();
}
