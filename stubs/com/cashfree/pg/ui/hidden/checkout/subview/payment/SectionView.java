// Stand-in for the Cashfree PG SDK (not served): the parts every foldable checkout section has (header arrow, content, pay button).
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.subview.ArrowView;
import com.google.android.material.button.MaterialButton;

public abstract class SectionView implements PaymentView {
    public boolean isOpen;
    public View contentView;
    public ArrowView arrowView;
    public CFTheme theme;
    public MaterialButton payButton;
    public boolean saveMethod;

    protected abstract PaymentMode mode();

    protected abstract PaymentViewEvents events();

    @Override
    public void open() {
        contentView.setVisibility(View.VISIBLE);
        isOpen = true;
        arrowView.open();
        events().onOpen(mode());
    }
}
