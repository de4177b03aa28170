// Stand-in for the Cashfree PG SDK (not served): PayLaterView, the pay-later section: providers and a phone number.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import androidx.appcompat.widget.AppCompatEditText;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.textfield.TextInputLayout;

public final class PayLaterView extends SectionView {
    public interface PayLaterViewEvents extends PaymentViewEvents {
        void onPayLaterPayClick(PaymentInitiationData paymentInitiationData);
    }

    public PayLaterViewEvents viewEvents;
    public AppCompatEditText phoneInput;
    public TextInputLayout phoneInputLayout;
    public PaymentOption selectedOption;

    @Override
    protected PaymentMode mode() {
        return PaymentMode.PAY_LATER;
    }

    @Override
    protected PaymentViewEvents events() {
        return viewEvents;
    }

    /** null clears the choice and disables pay. */
    public void setSelectedOption(PaymentOption option) {
        selectedOption = option;
        if (option == null && payButton != null) {
            payButton.setEnabled(false);
        }
    }
}
