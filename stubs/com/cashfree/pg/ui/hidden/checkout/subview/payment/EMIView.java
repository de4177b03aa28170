// Stand-in for the Cashfree PG SDK (not served): EMIView, the EMI section: its events and the EMI card payment.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;

public final class EMIView {
    public interface EMIViewEvents {
        void onEmiPayClick(EMIPaymentObject emiPaymentObject);

        interface IEmiSelected {
            void onEmiPayClick(EMIPaymentObject emiPaymentObject);

            void onEmiPlanSelected(EmiOption emiOption, int selectedItemIndex);
        }
    }

    public static final class EMIPaymentObject {
        public final String cardHolderName;
        public final String cardNumber;
        public final String expiryMonth;
        public final String expiryYear;
        public final String cvv;
        public final EmiOption emiOption;
        public final int tenure;

        public EMIPaymentObject(String cardHolderName, String cardNumber, String expiryMonth, String expiryYear,
                                String cvv, EmiOption emiOption, int tenure) {
            this.cardHolderName = cardHolderName;
            this.cardNumber = cardNumber;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.cvv = cvv;
            this.emiOption = emiOption;
            this.tenure = tenure;
        }
    }
}
