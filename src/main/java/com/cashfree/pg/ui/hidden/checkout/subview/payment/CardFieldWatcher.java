/*
 * Text watcher for the card's expiry field (type 0) and CVV field (any other type). Each edit
 * first clears the matching input layout's error, then revalidates the whole card form.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardFieldWatcher implements TextWatcher {
    public final int type;
    public final CardView cardView;

    public CardFieldWatcher(CardView cardView, int type) {
        this.type = type;
        this.cardView = cardView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                // Both types run the same form-wide validation after every edit.
                CardView.validateFields(this.cardView);
                return;
            default:
                CardView.validateFields(this.cardView);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.type) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 0:
                // onTextChanged runs before afterTextChanged, so the error is cleared before the
                // form is revalidated.
                this.cardView.expiryInputLayout.setErrorEnabled(false);
                return;
            default:
                this.cardView.cvvInputLayout.setErrorEnabled(false);
                return;
        }
    }
}
