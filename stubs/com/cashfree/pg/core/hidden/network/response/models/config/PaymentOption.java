// Stand-in for the Cashfree PG SDK (not served): PaymentOption, one bank or pay-later provider offered for an order.
package com.cashfree.pg.core.hidden.network.response.models.config;

public final class PaymentOption {
    private final String display;
    private final String nick;
    private final String sanitizedName;
    private final int code;

    public PaymentOption(String display, String nick, String sanitizedName, int code) {
        this.display = display;
        this.nick = nick;
        this.sanitizedName = sanitizedName;
        this.code = code;
    }

    public String getDisplay() {
        return display;
    }

    public String getNick() {
        return nick;
    }

    public String getSanitizedName() {
        return sanitizedName;
    }

    public int getCode() {
        return code;
    }
}
