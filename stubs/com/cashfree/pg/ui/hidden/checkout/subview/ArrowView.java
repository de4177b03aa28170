// Stand-in for the Cashfree PG SDK (not served): the arrow that shows whether a checkout section is open.
package com.cashfree.pg.ui.hidden.checkout.subview;

import android.view.View;

public final class ArrowView {
    private final View arrow;

    public ArrowView(View arrow) {
        this.arrow = arrow;
    }

    public void open() {
        arrow.setRotation(180f);
    }

    public void close() {
        arrow.setRotation(0f);
    }
}
