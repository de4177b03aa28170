// Stand-in for the Cashfree PG SDK (not served): CFPaymentGatewayService. No payment is made here: an order counts as paid only
// after a test's own markPaid(orderId); every other checkout opens the SDK's native checkout screen, where each payment fails.
package com.cashfree.pg.api;

import android.content.Context;
import android.content.Intent;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.channel.CFNativeCallbackEventBus;
import com.cashfree.pg.ui.hidden.channel.CFNativeCallbackEvents;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
    private static final Set<String> PAID_ORDERS = ConcurrentHashMap.newKeySet();

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public static void markPaid(String orderId) {
        PAID_ORDERS.add(orderId);
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        CFNativeCallbackEventBus.getInstance().subscribe(callback);
    }

    public void doPayment(Context context, CFDropCheckoutPayment payment) throws CFException {
        if (payment == null || payment.getCfSession() == null) {
            throw new CFException("session is missing");
        }
        String orderId = payment.getCfSession().getOrderId();
        if (PAID_ORDERS.contains(orderId)) {
            CFNativeCallbackEventBus.getInstance().publishEvent(new CFNativeCallbackEventBus.CFPaymentCallbackEvent(
                    CFNativeCallbackEvents.onVerify, orderId, null));
            return;
        }
        // the native checkout builds a section for each mode that it has
        ArrayList<String> modes = new ArrayList<>();
        for (CFPaymentComponent.CFPaymentModes mode : payment.getPaymentComponent().getEnabledModes()) {
            if (mode != CFPaymentComponent.CFPaymentModes.PAYPAL) {
                modes.add(mode.name());
            }
        }
        context.startActivity(new Intent(context, CashfreeNativeCheckoutActivity.class).putExtra("order_id", orderId)
                .putExtra("payment_session_id", payment.getCfSession().getPaymentSessionID()).putStringArrayListExtra("modes", modes));
    }
}
