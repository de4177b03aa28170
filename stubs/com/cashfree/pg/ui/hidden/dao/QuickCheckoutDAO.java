// Stand-in for the Cashfree PG SDK (not served): QuickCheckoutDAO, which loads the stored quick checkout off the main thread.
package com.cashfree.pg.ui.hidden.dao;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.ui.hidden.checkout.PaymentLaunchTask;
import com.cashfree.pg.ui.hidden.checkout.QuickCheckout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class QuickCheckoutDAO {
    public interface QuickCheckoutListener {
        void onDataFetched(QuickCheckout quickCheckout, OrderDetails orderDetails, List upiApps);
    }

    private final CFSession.Environment environment;
    private final ExecutorService executor;

    public QuickCheckoutDAO(CFSession.Environment environment, ExecutorService executor) {
        this.environment = environment;
        this.executor = executor;
    }

    public void getQuickCheckoutData(List modes, PaymentModes paymentModes, OrderDetails orderDetails,
                                     ArrayList upiApps, QuickCheckoutListener listener) {
        executor.execute(new PaymentLaunchTask(this, environment, listener, modes, paymentModes, upiApps, orderDetails));
    }

    /** Nothing is offered when no payment mode is open for the order. */
    public QuickCheckout sanitiseQuickCheckout(QuickCheckout data, List modes, PaymentModes paymentModes, List upiApps) {
        return modes == null || modes.isEmpty() ? null : data;
    }
}
