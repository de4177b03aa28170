/*
 * Does one of two jobs when run, picked by the constructor used. The activity constructor
 * (taskType 0) sets the toolbar's merchant info and adds payment views for the given modes; the
 * QuickCheckoutDAO constructor (taskType 1) reads stored quick-checkout data for an environment,
 * sanitises it against the available modes and apps, and hands the result to a listener. The
 * Object fields are shared by both paths, so their meaning depends on taskType and the casts in
 * run must match the constructor that set them.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.subview.ToolbarView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentView;
import com.cashfree.pg.ui.hidden.dao.QuickCheckoutDAO;
import com.cashfree.pg.ui.hidden.persistence.CFUIPersistence;

import java.util.ArrayList;
import java.util.List;

public final class PaymentLaunchTask implements Runnable {

    /**
     * 0 from the activity constructor, 1 from the DAO constructor; run sends any value other than
     * 0 down the DAO path.
     */
    public final int taskType;

    /**
     * host is the activity or the DAO; config holds MerchantInfo or the Environment; callback
     * holds the ArrayList passed to addPaymentView or the listener; extras holds EmiDetails or the
     * quick-checkout app list.
     */
    public final Object host;
    public final Object config;

    public final OrderDetails orderDetails;
    public final List modes;
    public final PaymentModes paymentModes;
    public final Object callback;
    public final Object extras;

    public PaymentLaunchTask(CashfreeNativeCheckoutActivity host,
                             MerchantInfo config,
                             OrderDetails orderDetails,
                             List modes,
                             PaymentModes paymentModes,
                             ArrayList callback,
                             EmiDetails extras
    ) {
        this.taskType = 0;
        this.host = host;
        this.config = config;
        this.orderDetails = orderDetails;
        this.modes = modes;
        this.paymentModes = paymentModes;
        this.callback = callback;
        this.extras = extras;
    }

    public PaymentLaunchTask(QuickCheckoutDAO host,
                             CFSession.Environment env,
                             QuickCheckoutDAO.QuickCheckoutListener callback,
                             List modes,
                             PaymentModes paymentModes,
                             List quickCheckoutApps,
                             OrderDetails orderDetails
    ) {
        this.taskType = 1;
        this.host = host;
        this.config = env;
        this.callback = callback;
        this.modes = modes;
        this.paymentModes = paymentModes;
        this.extras = quickCheckoutApps;
        this.orderDetails = orderDetails;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) host;
                ToolbarView toolbarView = activity.toolbarView;
                // Action type 1 makes the toolbar's handler only hide the loader when it is
                // triggered.
                toolbarView.setMerchantInfo((MerchantInfo) config,
                        orderDetails,
                        new CheckoutActionHandler(activity, 1)
                );
                // With exactly one mode, its view is added and opened at once if addPaymentView
                // returns one; with several modes each view is added but none is opened. An empty
                // list falls through to the loop and adds nothing.
                if (modes.size() == 1) {
                    PaymentView paymentView = activity.addPaymentView(orderDetails,
                            (CFPaymentModes) modes.get(0),
                            paymentModes,
                            (ArrayList) callback,
                            (EmiDetails) extras);
                    if (paymentView != null) paymentView.open();
                } else {
                    for (CFPaymentModes mode : (List<CFPaymentModes>) modes) {
                        activity.addPaymentView(orderDetails, mode, paymentModes, (ArrayList) callback, (EmiDetails) extras);
                    }
                }
                break;
            default:
                QuickCheckoutDAO quickCheckoutDAO = (QuickCheckoutDAO) host;
                // The stored data is looked up per environment, which is why config holds the
                // Environment on this path.
                QuickCheckout data = CFUIPersistence.getInstance().getQuickCheckoutData((CFSession.Environment) config);
                // The same app list is used to sanitise the data and is then passed to the
                // listener along with the sanitised result and the order details.
                QuickCheckout checkout = quickCheckoutDAO.sanitiseQuickCheckout(data, modes, paymentModes, (List) extras);
                ((QuickCheckoutDAO.QuickCheckoutListener) callback).onDataFetched(checkout, orderDetails, (List) extras);
                break;

        }

    }
}
