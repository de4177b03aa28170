// Stand-in for the Cashfree PG SDK (not served): UserEvents, names of checkout analytics events.
package com.cashfree.pg.core.hidden.analytics;

public enum UserEvents {
    cfevent_checkout_close, cfevent_payment_method_select
}
