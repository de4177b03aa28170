// Stand-in for the Cashfree PG SDK (not served): com.cashfree.pg.base.IAction, a one-value callback.
package com.cashfree.pg.base;

public interface IAction {
    void onAction(Object obj);
}
