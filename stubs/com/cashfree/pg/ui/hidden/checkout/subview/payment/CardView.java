// Stand-in for the Cashfree PG SDK (not served): CardView, the card section: holder, number, expiry MM/YY and CVV.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.Y;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.utils.CardUtil;
import com.google.android.material.textfield.TextInputLayout;

public final class CardView extends SectionView {
    public interface CardViewEvents extends PaymentViewEvents {
        void onCardPayClick(String holderName, String number, String month, String year, String cvv);
    }

    public CardViewEvents viewEvents;
    /** The entered details (holder, number, month, year, CVV), read by the pay click. */
    public Y cardDetails;
    public TextInputLayout cardHolderLayout;
    public EditText cardHolderInput;
    public TextInputLayout cardNumberLayout;
    public EditText cardNumberInput;
    public ImageView cardTypeImage;
    public TextInputLayout expiryInputLayout;
    public EditText expiryInput;
    public TextInputLayout cvvInputLayout;
    public EditText cvvInput;

    @Override
    protected PaymentMode mode() {
        return PaymentMode.CARD;
    }

    @Override
    protected PaymentViewEvents events() {
        return viewEvents;
    }

    /** Before the section folds: errors are cleared. */
    public void onCollapse() {
        cardHolderLayout.setErrorEnabled(false);
        cardNumberLayout.setErrorEnabled(false);
        expiryInputLayout.setErrorEnabled(false);
        cvvInputLayout.setErrorEnabled(false);
    }

    private boolean holderValid() {
        return cardHolderInput.getText().toString().trim().length() >= 3;
    }

    private boolean numberValid() {
        return CardUtil.getCardNumberSanitised(cardNumberInput.getText().toString()).length() >= 16;
    }

    private boolean expiryValid() {
        String expiry = expiryInput.getText().toString();
        return expiry.length() == 5 && CardUtil.isValidDateInMMYY(expiry);
    }

    /** Pay is enabled only while every field is valid. */
    public static void validateFields(CardView view) {
        boolean valid = view.holderValid() && view.numberValid() && view.expiryValid()
                && view.cvvInput.getText().toString().trim().length() >= 3;
        if (valid) {
            String[] expiry = view.expiryInput.getText().toString().split("/");
            view.cardDetails = new Y(view.cardHolderInput.getText().toString().trim(),
                    CardUtil.getCardNumberSanitised(view.cardNumberInput.getText().toString()),
                    expiry[0], expiry[1], view.cvvInput.getText().toString().trim(), 0);
        }
        view.payButton.setEnabled(valid);
    }

    /** A field got focus (2 number, 3 expiry, 4 CVV): errors show for the fields before it. */
    public void onFieldFocused(int field) {
        if (field > 1 && !holderValid()) {
            cardHolderLayout.setError("Enter card holder's name.");
            cardHolderLayout.setErrorEnabled(true);
        }
        if (field > 2 && !numberValid()) {
            cardNumberLayout.setError("Enter a valid card number.");
            cardNumberLayout.setErrorEnabled(true);
        }
        if (field > 3 && !expiryValid()) {
            expiryInputLayout.setError("Enter valid date in MM/YY.");
            expiryInputLayout.setErrorEnabled(true);
        }
    }
}
