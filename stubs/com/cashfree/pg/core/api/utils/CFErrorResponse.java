// Stand-in for the Cashfree PG SDK (not served): CFErrorResponse, why a payment did not go through.
package com.cashfree.pg.core.api.utils;

public final class CFErrorResponse {
    private final String code;
    private final String message;

    public CFErrorResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
