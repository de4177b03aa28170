/*
 * Adapts the checkout activity to three callback roles: an Action whose onAction branch is fixed
 * by the actionType given at construction, a network check against the application context, and a
 * UPI pay listener that forwards the chosen app's payment data to the activity's UPI pay handler.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.network.NetworkConnectivityUtil;
import com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.Action;

import java.util.AbstractMap;

public final class CheckoutActionHandler implements Action, INetworkChecks, UPIAppsBottomSheetDialog.UPIPayListener {

    /**
     * Selects the onAction branch: 0 logs a checkout-close analytics event and then sends a
     * cancellation failure; any other value only hides the loader, as with the value 1 that
     * PaymentLaunchTask uses for the toolbar handler.
     */
    public final int actionType;
    public final CashfreeNativeCheckoutActivity activity;

    public CheckoutActionHandler(CashfreeNativeCheckoutActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkConnectivityUtil.isNetworkConnected(activity.getApplicationContext());
    }

    @Override
    public void onAction() {
        switch (actionType) {
            case 0:
                // Back pressed: log the close event and report a cancellation
                AbstractMap map = new CheckoutAnalyticsMap();
                map.put("channel", "back_clicked");
                map.put("platform", "android");
                AnalyticsUtil.addEvent(UserEvents.cfevent_checkout_close, map);
                // Runs after the close event is logged; the failure sent to the activity is built
                // by CFUtil from its cancelled response.
                activity.sendFailure(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
                break;
            default:
                activity.hideLoader();
                break;

        }
    }

    @Override
    public void onPayInitiate(PaymentInitiationData paymentInitiationData) {
        activity.onUPIPayClick(paymentInitiationData);
    }
}
