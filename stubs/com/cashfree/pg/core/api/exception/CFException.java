// Stand-in for the Cashfree PG SDK (not served): CFException, a rejected payment set-up.
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
    public CFException(String message) {
        super(message);
    }
}
