package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CashfreeNativeCheckoutTest {

    private final List<String> results = new ArrayList<>();

    @Before
    public void subscribe() {
        CFPaymentGatewayService.getInstance().setCheckoutCallback(new CFCheckoutResponseCallback() {
            public void onPaymentVerify(String orderID) {
                results.add("verify " + orderID);
            }

            public void onPaymentFailure(CFErrorResponse error, String orderID) {
                results.add(error.getCode() + " " + orderID);
            }
        });
    }

    private static CashfreeNativeCheckoutActivity open(String orderId) {
        return Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class, new Intent()
                .putExtra("order_id", orderId).putExtra("payment_session_id", "session-" + orderId)).setup().get();
    }

    @Test
    public void cardSectionIsBuiltAndItsPaymentEndsUnpaid() {
        CashfreeNativeCheckoutActivity checkout = open("ord-1");
        assertTrue(checkout.toolbarView.action instanceof CheckoutActionHandler);
        assertEquals(View.GONE, checkout.overlayView.getVisibility());
        assertTrue(checkout.cardView.isOpen);

        checkout.cardView.cardHolderInput.setText("Asha Rao");
        checkout.cardView.cardNumberInput.setText("4111111111111111");
        checkout.cardView.expiryInput.setText("12/30");
        assertFalse(checkout.cardView.payButton.isEnabled());
        checkout.cardView.cvvInput.setText("123");
        assertTrue(checkout.cardView.payButton.isEnabled());
        checkout.cardView.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[payment_failed ord-1]", results.toString());
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void netBankingAndUpiSectionsPayOnlyWithAChoiceAndEndUnpaid() {
        CashfreeNativeCheckoutActivity checkout = Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class, new Intent()
                .putExtra("order_id", "ord-4").putExtra("payment_session_id", "s4")
                .putStringArrayListExtra("modes", new ArrayList<>(Arrays.asList("NB", "UPI")))).setup().get();
        assertFalse(checkout.netBankingView.isOpen);
        ((ViewGroup) checkout.netBankingView.contentView).getChildAt(0).performClick();
        checkout.upiView.upiIdInput.setText("not-an-id");
        checkout.upiView.upiIdInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(checkout.upiView.upiIdLayout.isErrorEnabled());
        assertEquals("[]", results.toString());

        checkout.netBankingView.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stand-in Bank", checkout.paymentInitiationData.getName());
        assertEquals("[payment_failed ord-4]", results.toString());
    }

    @Test
    public void backCancelsAndVerifyIsReportedOnce() {
        CashfreeNativeCheckoutActivity checkout = open("ord-2");
        checkout.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[action_cancelled ord-2]", results.toString());

        CashfreeNativeCheckoutActivity verified = open("ord-3");
        verified.coreCallbacks.onVerifyPayment("ord-3");
        new CheckoutStateTask(verified, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[action_cancelled ord-2, verify ord-3]", results.toString());

        Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("invalid_session null", results.get(2));
    }
}
