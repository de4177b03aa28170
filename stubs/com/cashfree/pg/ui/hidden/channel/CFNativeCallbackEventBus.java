// Stand-in for the Cashfree PG SDK (not served): CFNativeCallbackEventBus, which hands checkout results to the merchant's callback on the main thread.
package com.cashfree.pg.ui.hidden.channel;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.ThreadUtil;

public final class CFNativeCallbackEventBus {
    private static final CFNativeCallbackEventBus INSTANCE = new CFNativeCallbackEventBus();

    private volatile CFCheckoutResponseCallback callback;

    public static CFNativeCallbackEventBus getInstance() {
        return INSTANCE;
    }

    public void subscribe(CFCheckoutResponseCallback callback) {
        this.callback = callback;
    }

    public void publishEvent(CFPaymentCallbackEvent event) {
        final CFCheckoutResponseCallback target = callback;
        if (target == null) {
            return;
        }
        ThreadUtil.runOnUIThread(() -> {
            if (event.event == CFNativeCallbackEvents.onVerify) {
                target.onPaymentVerify(event.orderId);
            } else {
                target.onPaymentFailure(event.error, event.orderId);
            }
        });
    }

    public static final class CFPaymentCallbackEvent {
        public final CFNativeCallbackEvents event;
        public final String orderId;
        public final CFErrorResponse error;

        public CFPaymentCallbackEvent(CFNativeCallbackEvents event, String orderId, CFErrorResponse error) {
            this.event = event;
            this.orderId = orderId;
            this.error = error;
        }
    }
}
