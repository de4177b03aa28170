// Stand-in for the Cashfree PG SDK (not served): CFNativeCallbackEvents, the results the checkout reports to the merchant.
package com.cashfree.pg.ui.hidden.channel;

public enum CFNativeCallbackEvents {
    onFailure, onVerify
}
