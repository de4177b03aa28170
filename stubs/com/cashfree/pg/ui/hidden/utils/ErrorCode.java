// Stand-in for the Cashfree PG SDK (not served): ErrorCode, the checkout's input and cancel errors.
package com.cashfree.pg.ui.hidden.utils;

public enum ErrorCode {
    upi_id_invalid, card_holder_name_invalid, card_number_invalid, phone_ineligible, action_cancelled
}
