/*
 * Watches the card number field. Every edit clears the field's error, reformats the number around
 * the cursor, and shows or hides the card-brand icon based on the detected card type. Form
 * validation runs only on a pass where the formatter reports no change.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.ui.hidden.utils.CardType;
import com.cashfree.pg.ui.hidden.utils.CardUtil;

public final class CardNumberWatcher implements TextWatcher {
    public final CardView cardView;

    public CardNumberWatcher(CardView cardView) {
        this.cardView = cardView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        // The current cursor position is passed in so the formatter can return where the cursor
        // should sit after it inserts or removes separators.
        CardUtil.CardFormatResult cardNumberFormatted = CardUtil.getCardNumberFormatted(text, cardView.cardNumberInput.getSelectionStart());
        CardType cardType = CardUtil.getCardType(s.toString());
        // A type with no front image resource hides the icon, so the icon of a previously detected
        // brand does not stay visible.
        if (cardType.getFrontResource() == null) {
            cardView.cardTypeImage.setVisibility(View.GONE);
        } else {
            cardView.cardTypeImage.setImageResource(cardType.getFrontResource());
            cardView.cardTypeImage.setVisibility(View.VISIBLE);
        }
        // Re-setting the text triggers this watcher again, so validation runs on the formatted pass
        if (cardNumberFormatted.isUpdated()) {
            cardView.cardNumberInput.setText(cardNumberFormatted.getFormattedNumber());
            cardView.cardNumberInput.setSelection(cardNumberFormatted.getCursorPosition());
        } else {
            CardView.validateFields(cardView);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This also fires for the programmatic reformat, clearing the error on that pass too.
        this.cardView.cardNumberLayout.setErrorEnabled(false);
    }
}
