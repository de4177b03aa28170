// Stand-in for the Cashfree PG SDK (not served): ValidationUtil, the UPI id (VPA) check.
package com.cashfree.pg.core.hidden.utils;

import java.util.regex.Pattern;

public final class ValidationUtil {
    private static final Pattern VPA = Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}$");

    public static boolean isUpiVpaValid(String vpa) {
        return vpa != null && VPA.matcher(vpa.trim()).matches();
    }
}
