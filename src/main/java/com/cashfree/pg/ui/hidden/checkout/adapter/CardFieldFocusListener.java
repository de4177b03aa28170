/*
 * Shows card form errors when a field gains focus, choosing how many earlier fields to check from
 * type: type 0 (card number) passes 2, type 1 (expiry) passes 3, and any other type (cvv) passes
 * 4, while losing focus does nothing.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

public final class CardFieldFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final CardFormViewHolder form;

    public CardFieldFocusListener(CardFormViewHolder form, int type) {
        this.type = type;
        this.form = form;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0 -> {
                if (hasFocus) {
                    form.showValidationErrors(2);
                }
            }
            case 1 -> {
                if (hasFocus) {
                    form.showValidationErrors(3);
                }
            }
            default -> {
                if (hasFocus) {
                    form.showValidationErrors(4);
                }
            }
        }
    }

}
