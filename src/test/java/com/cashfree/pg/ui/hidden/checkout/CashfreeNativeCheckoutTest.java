/*
 * Drives the native checkout activity end to end under Robolectric. Each test opens it with an
 * order id, a session id built from that id and an optional list of payment modes, fills a
 * section's inputs, pays, and reads the results recorded by the checkout callback. Results collect
 * in one list per test in the order they arrive. Paying leads to payment_failed, back press to
 * action_cancelled, verifying to verify, and an intent with no order data to invalid_session.
 */
package com.cashfree.pg.ui.hidden.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.hidden.checkout.adapter.CardFormViewHolder;
import com.cashfree.pg.ui.hidden.checkout.adapter.EmiBankViewHolder;
import com.cashfree.pg.ui.hidden.checkout.dialog.NBAppsBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.QuickCheckoutBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PayLaterView;
import com.cashfree.pg.ui.hidden.persistence.CFUIPersistence;
import com.dorvedor.onlinecasino.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CashfreeNativeCheckoutTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void subscribe() {
        // The gateway service is a singleton, so the callback set here replaces the one registered
        // for the previous test.
        CFPaymentGatewayService.getInstance().setCheckoutCallback(new CFCheckoutResponseCallback() {
            public void onPaymentVerify(String orderID) {
                results.add("verify " + orderID);
            }

            public void onPaymentFailure(CFErrorResponse error, String orderID) {
                results.add(error.getCode() + " " + orderID);
            }
        });
    }

    private static CashfreeNativeCheckoutActivity open(String orderId, String... modes) {
        return Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class, new Intent()
                .putExtra("order_id", orderId).putExtra("payment_session_id", "session-" + orderId)
                .putStringArrayListExtra("modes", modes.length == 0 ? null : new ArrayList<>(Arrays.asList(modes)))).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        // Pay stays disabled until the CVV is also filled; entering it enables pay.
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
        CashfreeNativeCheckoutActivity checkout = open("ord-4", "NB", "UPI");
        // When both NB and UPI are given, the net banking section opens collapsed.
        assertFalse(checkout.netBankingView.isOpen);
        ((ViewGroup) checkout.netBankingView.contentView).getChildAt(0).performClick();
        checkout.upiView.upiIdInput.setText("not-an-id");
        checkout.upiView.upiIdInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An id that is not valid shows an error when DONE is pressed, and nothing is reported.
        assertTrue(checkout.upiView.upiIdLayout.isErrorEnabled());
        assertEquals("[]", results.toString());

        checkout.netBankingView.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the first row earlier chose the bank that is now paid with.
        assertEquals("Stand-in Bank", checkout.paymentInitiationData.getName());
        assertEquals("[payment_failed ord-4]", results.toString());
    }

    @Test
    public void backCancelsAndVerifyIsReportedOnce() {
        CashfreeNativeCheckoutActivity checkout = open("ord-2");
        checkout.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back press reports action_cancelled for the order that was open.
        assertEquals("[action_cancelled ord-2]", results.toString());

        CashfreeNativeCheckoutActivity verified = open("ord-3");
        verified.coreCallbacks.onVerifyPayment("ord-3");
        // Running the task after onVerifyPayment reports verify exactly once.
        new CheckoutStateTask(verified, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[action_cancelled ord-2, verify ord-3]", results.toString());

        // Opening with no extras gives invalid_session with a null order id, the third result.
        Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("invalid_session null", results.get(2));
    }

    @Test
    public void payLaterPaysTheChosenProviderOnlyWithATenDigitPhoneAndEndsUnpaid() {
        CashfreeNativeCheckoutActivity checkout = open("ord-5", "PAY_LATER");
        PayLaterView payLater = checkout.payLaterView;
        assertTrue(payLater.isOpen);
        View lazyPay = ((ViewGroup) payLater.contentView).getChildAt(1);
        payLater.phoneInput.setText("98765");
        lazyPay.performClick();
        // Picking a provider with a five-digit phone number keeps pay disabled.
        assertFalse(payLater.payButton.isEnabled());
        payLater.phoneInput.setText("9876543210");
        // With ten digits, picking the row at index 1 again enables pay, and that row pays with id
        // "lazypay".
        lazyPay.performClick();
        payLater.payButton.performClick();
        idle();
        assertEquals(PaymentMode.PAY_LATER, checkout.paymentInitiationData.getPaymentMode());
        assertEquals("lazypay", checkout.paymentInitiationData.getId());
        assertEquals("[payment_failed ord-5]", results.toString());
    }

    @Test
    public void emiPaysTheChosenPlanWithTheCardFormAndEndsUnpaid() {
        CashfreeNativeCheckoutActivity checkout = open("ord-6", "EMI");
        // Idling lets the bank list load and bind before a holder is looked up.
        idle();
        EmiBankViewHolder bank = (EmiBankViewHolder) checkout.emiBanks.findViewHolderForAdapterPosition(0);
        assertEquals("Stand-in Bank", bank.bankName.getText().toString());
        bank.bankInfoLayout.performClick();
        idle();
        // The holder at position 0 is looked up again after the expand rather than reusing bank.
        RecyclerView plans = ((EmiBankViewHolder) checkout.emiBanks.findViewHolderForAdapterPosition(0)).detailRecyclerView;
        List<Integer> inserted = new ArrayList<>();
        plans.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int positionStart, int itemCount) { inserted.add(positionStart); }
        });
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // Clicking the plan at position 1 inserts the card form right after it, at position 2.
        assertEquals("[2]", inserted.toString());
        CardFormViewHolder card = (CardFormViewHolder) plans.findViewHolderForAdapterPosition(2);
        card.holderInput.setText("Asha Rao");
        card.numberInput.setText("4111111111111111");
        card.expiryInput.setText("12/30");
        assertFalse(card.payButton.isEnabled());
        card.cvvInput.setText("123");
        card.numberInput.setText("378282246310005");
        // The pay button stays enabled when a fifteen-digit card number replaces the sixteen-digit
        // one.
        assertTrue(card.payButton.isEnabled());
        card.numberInput.setText("4111111111111111");
        assertEquals("Pay 1030.0", card.payButton.getText().toString());
        card.payButton.performClick();
        idle();
        assertEquals(6, checkout.emiPayment.tenure);
        assertEquals("4111111111111111", checkout.emiPayment.cardNumber);
        assertEquals("[payment_failed ord-6]", results.toString());
    }

    @Test
    public void aMethodPaidWithSaveIsOfferedByTheNextQuickCheckout() throws InterruptedException {
        // Resetting the persisted flag lets the next open show the quick checkout sheet.
        CFUIPersistence.getInstance().setQuickCheckoutShown(false);
        CashfreeNativeCheckoutActivity first = open("ord-7", "NB");
        ViewGroup banks = (ViewGroup) first.netBankingView.contentView;
        banks.getChildAt(1).performClick();
        ((CheckBox) banks.getChildAt(3)).setChecked(true);
        first.netBankingView.payButton.performClick();

        CashfreeNativeCheckoutActivity second = open("ord-8");
        // Waits for the network so that the saved methods have loaded before the sheet is read.
        StandInServer.waitForNetwork();
        QuickCheckoutBottomSheetDialog sheet = (QuickCheckoutBottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("Zeta Bank", ((TextView) sheet.rows.getChildAt(0)).getText().toString());
        // Confirm stays disabled until a row is picked.
        assertFalse(sheet.f.isEnabled());
        sheet.rows.getChildAt(0).performClick();
        sheet.f.performClick();
        idle();
        assertEquals("Zeta Bank", second.paymentInitiationData.getName());
        // Both orders end unpaid: ord-7 from the first payment and ord-8 from the quick checkout
        // payment.
        assertEquals("[payment_failed ord-7, payment_failed ord-8]", results.toString());
    }

    @Test
    public void bankAndUpiAppSheetsPayWithThePickedRow() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.upi";
        app.activityInfo.name = "Pay";
        app.nonLocalizedLabel = "Example UPI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), app);
        CashfreeNativeCheckoutActivity checkout = open("ord-9", "NB");
        ((ViewGroup) checkout.netBankingView.contentView).getChildAt(2).performClick();
        NBAppsBottomSheetDialog banks = (NBAppsBottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("Axis Bank", ((TextView) banks.rows.getChildAt(0)).getText().toString());
        banks.rows.getChildAt(0).performClick();
        banks.f.performClick();
        idle();
        assertEquals("Axis Bank", checkout.paymentInitiationData.getName());

        CashfreeNativeCheckoutActivity upi = open("ord-10", "UPI");
        // the app's tile in the section picks it for the pay button
        upi.sections.getChildAt(1).performClick();
        assertTrue(upi.upiView.payButton.isEnabled());
        upi.upiView.payButton.performClick();
        idle();
        assertEquals(PaymentMode.UPI_INTENT, upi.paymentInitiationData.getPaymentMode());
        assertEquals("com.example.upi", upi.paymentInitiationData.getId());
        // The last tile in the section opens the app sheet.
        upi.sections.getChildAt(upi.sections.getChildCount() - 1).performClick();
        UPIAppsBottomSheetDialog apps = (UPIAppsBottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("Example UPI", ((TextView) apps.rows.getChildAt(0)).getText().toString());
        apps.rows.getChildAt(0).performClick();
        apps.e.performClick();
        idle();
        assertEquals("com.example.upi", upi.paymentInitiationData.getId());
        // ord-10 appears twice, once for the tile payment and once for the sheet payment.
        assertEquals("[payment_failed ord-9, payment_failed ord-10, payment_failed ord-10]", results.toString());
    }
}
