/*
 * Submit listener that forwards a completed PIN to PinActivity.h.
 */
package co.paystack.android.ui;

import co.paystack.android.design.widget.PinPadView;

public final class o implements PinPadView.OnSubmitListener {
    public final PinActivity activity;

    public o(PinActivity pinActivity) {
        this.activity = pinActivity;
    }

    @Override
    public final void onCompleted(String pin) {
        activity.h(pin);
    }

    /**
     * The empty body means a PIN shorter than the pad length is never forwarded.
     */
    @Override
    public final void onIncompleteSubmit(String pin) {
    }
}
