/*
 * Keeps the card number field formatted and shows the detected card type icon as the user types.
 * onTextChanged clears the number error; afterTextChanged gets the formatted text and cursor
 * position from CardUtil and writes them back when CardUtil reports an update. Writing the text
 * back fires this watcher again, and only a pass with no update goes on to call updateSubmitState.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.ui.hidden.utils.CardType;
import com.cashfree.pg.ui.hidden.utils.CardUtil;

public final class CardNumberWatcher implements TextWatcher {

    public final CardFormViewHolder form;

    public CardNumberWatcher(CardFormViewHolder form) {
        this.form = form;
    }

    private void handleBeforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private void handleTextChanged(CharSequence s, int start, int before, int count) {
        form.numberLayout.setErrorEnabled(false);
    }

    private void handleAfterTextChanged(Editable s) {
        // The current cursor position is passed in so that CardUtil can say where the cursor
        // should sit once separators move.
        CardUtil.CardFormatResult formatResult = CardUtil.getCardNumberFormatted(s.toString(), form.numberInput.getSelectionStart());
        CardType cardType = CardUtil.getCardType(s.toString());

        // A null front image means no known card type was detected, so the icon is hidden rather
        // than left showing an earlier type.
        if (cardType.getFrontResource() == null) {
            form.cardTypeIcon.setVisibility(View.GONE);
        } else {
            form.cardTypeIcon.setImageResource(cardType.getFrontResource());
            form.cardTypeIcon.setVisibility(View.VISIBLE);
        }

        if (formatResult.isUpdated()) {
            form.numberInput.setText(formatResult.getFormattedNumber());
            form.numberInput.setSelection(formatResult.getCursorPosition());
        } else {
            CardFormViewHolder.updateSubmitState(form);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        handleBeforeTextChanged(s, start, before, count);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        handleTextChanged(s, start, before, count);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        handleAfterTextChanged(s);
    }
}
