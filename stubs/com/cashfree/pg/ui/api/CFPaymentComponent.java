// Stand-in for the Cashfree PG SDK (not served): CFPaymentComponent, the payment modes a drop checkout offers.
package com.cashfree.pg.ui.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CFPaymentComponent {
    public enum CFPaymentModes { CARD, UPI, WALLET, NB, PAYPAL }

    private final List<CFPaymentModes> enabledModes;

    private CFPaymentComponent(List<CFPaymentModes> enabledModes) {
        this.enabledModes = Collections.unmodifiableList(enabledModes);
    }

    public List<CFPaymentModes> getEnabledModes() {
        return enabledModes;
    }

    public static final class CFPaymentComponentBuilder {
        private final List<CFPaymentModes> modes = new ArrayList<>();

        public CFPaymentComponentBuilder add(CFPaymentModes mode) {
            if (!modes.contains(mode)) {
                modes.add(mode);
            }
            return this;
        }

        public CFPaymentComponent build() {
            return new CFPaymentComponent(new ArrayList<>(modes));
        }
    }
}
