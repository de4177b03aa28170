package androidx.activity;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.CheckoutCoreCallbacks;

/**
 * Work posted to the UI thread by the Cashfree checkout's core callbacks. 17 shows the fetched
 * UPI QR code, 18 ends the checkout with the payment failure.
 */
public final class m implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public m(int kind, Object owner, Object value) {
        this.a = kind;
        this.b = owner;
        this.c = value;
    }

    @Override
    public final void run() {
        CashfreeNativeCheckoutActivity activity = ((CheckoutCoreCallbacks) this.b).activity;
        switch (this.a) {
            case 17:
                activity.showQRCode((String) this.c);
                return;
            default:
                activity.sendFailure((CFErrorResponse) this.c);
        }
    }
}
