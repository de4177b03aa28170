/*
 * Focus listener for three card input fields that turns its construction type into a field code
 * for CardView.onFieldFocused. Type 0 sends 2, type 1 sends 3 and any other type sends 4. Losing
 * focus is ignored.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final CardView cardView;

    public CardFocusListener(CardView cardView, int type) {
        this.type = type;
        this.cardView = cardView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                // Only gaining focus is reported; blur events return without a call.
                if (hasFocus) {
                    this.cardView.onFieldFocused(2);
                }
                return;
            case 1:
                if (hasFocus) {
                    this.cardView.onFieldFocused(3);
                }
                return;
            default:
                if (hasFocus) {
                    this.cardView.onFieldFocused(4);
                }
                return;
        }
    }
}
