/*
 * Holds two static lookup tables that turn enum constants into small case numbers. Each array is
 * indexed by a constant's ordinal and holds 1 to 6 for the listed CFPaymentModes and 1 to 5 for
 * the listed ErrorCode values, with 0 for any other constant. Code can switch on
 * table[value.ordinal()], so the case numbers stay the same even if the enums' declaration order
 * changes.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.utils.ErrorCode;

public abstract class CheckoutSwitchMaps  {

    /**
     * Sized from CFPaymentModes.values(), so every constant has a slot; for example CARD reads 5
     * and an unlisted mode reads 0.
     */
    public static final int[] $SwitchMap$com$cashfree$pg$core$hidden$utils$CFPaymentModes = new int[CFPaymentModes.values().length];
    public static final int[] $SwitchMap$com$cashfree$pg$ui$hidden$utils$ErrorCode;

    static {
        // Each assignment sits in its own try so that a constant that cannot be resolved raises
        // NoSuchFieldError for that entry only, leaving its slot 0 while the rest of the table is
        // still filled.
        try {
            $SwitchMap$com$cashfree$pg$core$hidden$utils$CFPaymentModes[CFPaymentModes.UPI.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$core$hidden$utils$CFPaymentModes[CFPaymentModes.NB.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$core$hidden$utils$CFPaymentModes[CFPaymentModes.WALLET.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$core$hidden$utils$CFPaymentModes[CFPaymentModes.PAY_LATER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$core$hidden$utils$CFPaymentModes[CFPaymentModes.CARD.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$core$hidden$utils$CFPaymentModes[CFPaymentModes.EMI.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        // Created after the payment-mode table is filled and sized from ErrorCode.values(), so
        // unlisted error codes read 0.
        $SwitchMap$com$cashfree$pg$ui$hidden$utils$ErrorCode = new int[ErrorCode.values().length];
        try {
            $SwitchMap$com$cashfree$pg$ui$hidden$utils$ErrorCode[ErrorCode.upi_id_invalid.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$ui$hidden$utils$ErrorCode[ErrorCode.card_holder_name_invalid.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$ui$hidden$utils$ErrorCode[ErrorCode.card_number_invalid.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$ui$hidden$utils$ErrorCode[ErrorCode.phone_ineligible.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cashfree$pg$ui$hidden$utils$ErrorCode[ErrorCode.action_cancelled.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
