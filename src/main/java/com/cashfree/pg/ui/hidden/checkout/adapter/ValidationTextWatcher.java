/*
 * Watches the cardholder name (type 0) and the cvv (any other type) of a card form. onTextChanged
 * clears that field's error, and afterTextChanged rechecks whether pay can be enabled;
 * beforeTextChanged does nothing for either type.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public final class ValidationTextWatcher implements TextWatcher {

    public final int type;

    public final CardFormViewHolder form;

    public ValidationTextWatcher(CardFormViewHolder form, int type) {
        this.type = type;
        this.form = form;
    }

    private void handleBeforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private void handleTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0 -> form.holderLayout.setErrorEnabled(false);
            default -> form.cvvLayout.setErrorEnabled(false);
        }
    }

    private void handleAfterTextChanged(Editable s) {
        switch (type) {
            // Both types make the same call, because updateSubmitState rechecks every field, not
            // only the one that changed.
            case 0 -> CardFormViewHolder.updateSubmitState(form);
            default -> CardFormViewHolder.updateSubmitState(form);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0:
                handleBeforeTextChanged(s, start, before, count);
                break;

            default:
                handleBeforeTextChanged(s, start, before, count);
        }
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
