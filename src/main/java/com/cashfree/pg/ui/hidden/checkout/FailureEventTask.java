/*
 * Publishes an onFailure payment callback event carrying the stored order id and error to the
 * shared CFNativeCallbackEventBus instance when run, so the caller can choose the thread that does
 * the publishing by where it posts this task.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.channel.CFNativeCallbackEventBus;
import com.cashfree.pg.ui.hidden.channel.CFNativeCallbackEvents;

public final class FailureEventTask implements Runnable {

    public final int actionType;
    public final String orderId;
    /**
     * Forwarded to the event as given, with no checks.
     */
    public final CFErrorResponse error;

    public FailureEventTask(String orderId,
                            CFErrorResponse error,
                           int actionType) {
        this.actionType = actionType;
        this.orderId = orderId;
        this.error = error;
    }

    @Override
    public final void run() {
        // Both branches publish the same onFailure event, so actionType does not change what is
        // sent.
        switch (actionType) {
            case 0:
                CFNativeCallbackEventBus.getInstance().publishEvent(
                        new CFNativeCallbackEventBus.
                                CFPaymentCallbackEvent(
                                CFNativeCallbackEvents.onFailure, orderId, error
                        )
                );
                break;
            default:
                CFNativeCallbackEventBus.getInstance().publishEvent(
                        new CFNativeCallbackEventBus.
                                CFPaymentCallbackEvent(
                                CFNativeCallbackEvents.onFailure, orderId, error
                        )
                );
        }

    }
}
