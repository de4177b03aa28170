/*
 * One click listener class serves two roles on the card payment section, chosen by the type given
 * at construction. Type 0 submits the card details to the view's events, and any other type opens
 * or closes the section. Both roles read and write fields of the shared CardView directly.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import androidx.recyclerview.widget.Y;

import com.cashfree.pg.core.api.state.PaymentMode;

public final class CardClickListener implements View.OnClickListener {
    public final int type;
    public final CardView cardView;

    public CardClickListener(CardView cardView, int type) {
        this.type = type;
        this.cardView = cardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The five fields of the details object are forwarded in field order. Each cast
                // throws ClassCastException if a field holds a non-String value.
                Y cardDetails = cardView.cardDetails;
                cardView.viewEvents.onCardPayClick((String) cardDetails.b, (String) cardDetails.c,
                        (String) cardDetails.d, (String) cardDetails.e, (String) cardDetails.f);
                return;
            }
            default: {
                // Toggles the card section open or closed
                if (cardView.isOpen) {
                    // onCollapse runs while isOpen is still true and before the content is hidden.
                    cardView.onCollapse();
                    cardView.contentView.setVisibility(View.GONE);
                    cardView.isOpen = false;
                    cardView.arrowView.close();
                    cardView.viewEvents.onClose(PaymentMode.CARD);
                    return;
                }
                cardView.contentView.setVisibility(View.VISIBLE);
                cardView.isOpen = true;
                cardView.arrowView.open();
                cardView.viewEvents.onOpen(PaymentMode.CARD);
                return;
            }
        }
    }
}
