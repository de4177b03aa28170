package co.paystack.android.ui;

import co.paystack.android.design.widget.PinPadView;

public final class o implements PinPadView.OnSubmitListener {
    public final PinActivity a;

    public o(PinActivity pinActivity) {
        this.a = pinActivity;
    }

    @Override
    public final void onCompleted(String pin) {
        a.h(pin);
    }

    /**
     * A partial PIN is ignored. Only a full PIN reaches h.
     */
    @Override
    public final void onIncompleteSubmit(String pin) {
    }
}
