// Stand-in for the Cashfree PG SDK (not served): CardType, the card brand told by the number's first digits.
package com.cashfree.pg.ui.hidden.utils;

import java.util.regex.Pattern;

public enum CardType {
    VISA("^4"), MASTERCARD("^(5[1-5]|2[2-7])"), AMEX("^3[47]"), DINERS("^3(0[0-5]|[68])"),
    RUPAY("^(508|60|65|81|82)"), MAESTRO("^(5[06-9]|6)"), UNKNOWN("^$a");

    private final Pattern prefix;

    CardType(String prefix) {
        this.prefix = Pattern.compile(prefix);
    }

    static CardType of(String digits) {
        for (CardType type : values()) {
            if (type.prefix.matcher(digits).find()) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /** Drawable of the brand's logo; the stand-in ships none. */
    public Integer getFrontResource() {
        return null;
    }
}
