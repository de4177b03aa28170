/*
 * Publishes an onVerify payment callback event for the stored order id, with no error attached, to
 * the shared CFNativeCallbackEventBus instance when run.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.ui.hidden.channel.CFNativeCallbackEventBus;
import com.cashfree.pg.ui.hidden.channel.CFNativeCallbackEvents;

public final class VerifyEventTask implements Runnable {

    public final int actionType;
    public final String orderId;

    public VerifyEventTask(String orderId,
                           int actionType) {
        this.actionType = actionType;
        this.orderId = orderId;
    }

    @Override
    public final void run() {
        // Both branches publish the same event, so actionType has no effect on what is sent.
        switch (actionType) {
            case 0:
                CFNativeCallbackEventBus.getInstance().publishEvent(
                        new CFNativeCallbackEventBus.
                                CFPaymentCallbackEvent(
                                CFNativeCallbackEvents.onVerify, orderId, null
                        )
                );
                break;
            default:
                CFNativeCallbackEventBus.getInstance().publishEvent(
                        new CFNativeCallbackEventBus.
                                CFPaymentCallbackEvent(
                                CFNativeCallbackEvents.onVerify, orderId, null
                        )
                );
        }

    }
}
