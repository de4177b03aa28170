// Stand-in for the Cashfree PG SDK (not served): EmiPaymentOption, the EMI list state: whether the card row was added.
package com.cashfree.pg.core.hidden.network.response.models.config.emi;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;

public final class EmiPaymentOption {
    private final EmiOption emiOption;
    private boolean emiCardDetailViewAdded;

    public EmiPaymentOption(EmiOption emiOption) {
        this.emiOption = emiOption;
    }

    public boolean isEmiCardDetailViewAdded() {
        return emiCardDetailViewAdded;
    }

    /** The item of the card-details row; the row counts as added from here on. */
    public EmiOption getEmiDetailInfoForCard() {
        emiCardDetailViewAdded = true;
        return emiOption;
    }
}
