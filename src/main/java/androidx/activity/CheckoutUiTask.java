package androidx.activity;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.CheckoutCoreCallbacks;

/**
 * Work posted to the UI thread by the Cashfree checkout's core callbacks. 17 shows the fetched
 * UPI QR code, 18 ends the checkout with the payment failure.
 */
public final class CheckoutUiTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public CheckoutUiTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // The owner must be a CheckoutCoreCallbacks for every kind, because this cast runs before
        // the kind is checked.
        CashfreeNativeCheckoutActivity activity = ((CheckoutCoreCallbacks) this.owner).activity;
        switch (this.kind) {
            case 17:
                activity.showQRCode((String) this.value);
                return;
            // Every kind other than 17 lands here, so value must then be a CFErrorResponse or the
            // cast throws.
            default:
                activity.sendFailure((CFErrorResponse) this.value);
        }
    }
}
