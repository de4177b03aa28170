// Stand-in for the Cashfree PG SDK (not served): PayLaterImageUrl, logo addresses of pay-later providers (none known here).
package com.cashfree.pg.ui.hidden.utils;

public final class PayLaterImageUrl {
    public static String getUrlFromKey(String key) {
        return null;
    }
}
