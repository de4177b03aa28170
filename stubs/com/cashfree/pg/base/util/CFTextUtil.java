// Stand-in for the Cashfree PG SDK (not served): CFTextUtil, text checks.
package com.cashfree.pg.base.util;

public final class CFTextUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
