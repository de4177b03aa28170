/*
 * Applies one checkout UI state change to the activity when run, chosen by actionType: 0 shows the
 * overlay, 1 and 2 verify the session's order unless the activity already marks it verified, and
 * any other value hides the overlay.
 */
package com.cashfree.pg.ui.hidden.checkout;

import android.view.View;

public final class CheckoutStateTask implements Runnable {

    public final int actionType;
    public final CashfreeNativeCheckoutActivity activity;

    public CheckoutStateTask(CashfreeNativeCheckoutActivity activity,
                             int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (actionType) {
            case 0:
                activity.overlayView.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The isVerified check keeps a repeated run from verifying the same order again.
                if (!activity.isVerified) activity.verifyPayment(activity.session.getOrderId());
                break;
            case 2:
                if (!activity.isVerified) activity.verifyPayment(activity.session.getOrderId());
                break;
            default:
                activity.overlayView.setVisibility(View.GONE);
        }
    }
}
