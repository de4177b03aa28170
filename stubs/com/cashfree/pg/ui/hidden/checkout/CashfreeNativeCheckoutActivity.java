// Stand-in for the Cashfree PG SDK (not served): CashfreeNativeCheckoutActivity, the SDK's native checkout screen.
// Results go to the merchant through CFNativeCallbackEventBus; no payment section is built yet.
package com.cashfree.pg.ui.hidden.checkout;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.subview.ToolbarView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentView;
import com.cashfree.pg.ui.hidden.dao.QuickCheckoutDAO;

import java.util.ArrayList;
import java.util.List;

public class CashfreeNativeCheckoutActivity extends AppCompatActivity implements QuickCheckoutDAO.QuickCheckoutListener {
    /** Whether quick checkout is offered. */
    public boolean i0;
    public QuickCheckoutDAO Q;
    public CFSession session;
    public PaymentInitiationData paymentInitiationData;
    public View overlayView;
    public boolean isVerified;
    public ToolbarView toolbarView;
    /** The UPI QR code last fetched for the order. */
    public String qrCode;

    public void sendFailure(CFErrorResponse error) {
        new FailureEventTask(session == null ? null : session.getOrderId(), error, 0).run();
        finish();
    }

    public void hideLoader() {
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    public void onUPIPayClick(PaymentInitiationData data) {
        paymentInitiationData = data;
    }

    public void showQRCode(String code) {
        qrCode = code;
    }

    public void verifyPayment(String orderId) {
        isVerified = true;
        new VerifyEventTask(orderId, 0).run();
        finish();
    }

    /** Returns the section built for the mode, or null when there is none. */
    public PaymentView addPaymentView(OrderDetails orderDetails, CFPaymentModes mode, PaymentModes paymentModes,
                                      ArrayList upiApps, EmiDetails emiDetails) {
        return null;
    }

    @Override
    public void onDataFetched(QuickCheckout quickCheckout, OrderDetails orderDetails, List upiApps) {
    }
}
