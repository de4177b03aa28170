/*
 * Drives the add-money screen against StandInServer. Each test signs in, builds AddMoneyActivity
 * and waits for the server's payment method list. It then types an amount, checks a radio button
 * by its index and taps add. It reads the next started activity and member 1's join_money from
 * server state. The gateway classes report paid or unpaid through static flags, and unpay clears
 * them after every test so a paid flag cannot leak into the next one. The tests show the index
 * order: 0 Paystack card, 1 Razorpay, 2 PayU UPI, 3 Cashfree drop-in, 4, 6 and 8 Cashfree SDK
 * screens, 9 Tron and 10 BEP20.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.payu.upisdk.UpiWrapper;
import com.razorpay.Checkout;

import co.paystack.android.PaystackSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddMoneyActivityTest {

    /**
     * The rule gives every test its own server; server.app.state is the JSON the assertions read
     * and edit.
     */
    @Rule
    public StandInServer server = new StandInServer();

    private AddMoneyActivity activity;

    @Before
    public void setUp() throws Exception {
        // Has to run before the activity is built, so the screen starts with a member already
        // stored.
        MyWalletActivityTest.signIn();
        activity = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        // Lets the method list load; without this wait the RadioGroup would not yet hold the 11
        // children asserted below.
        StandInServer.waitForNetwork();
    }

    @After
    public void unpay() {
        // The paid flags are static, so they outlive the activity and have to be reset here.
        Checkout.setPaid(false);
        UpiWrapper.setPaid(false);
        PaystackSdk.setPaid(false);
    }

    /** Types the amount, picks the method by its place in the server's list and taps add. */
    private Intent pay(String amount, int method) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.addmoneyamount)).setText(amount);
        // The index is a child position in the group, not a view id, so it follows the order the
        // server lists the methods in.
        RadioGroup methods = activity.findViewById(R.id.paymentgroup);
        methods.check(methods.getChildAt(method).getId());
        activity.findViewById(R.id.addmoneybtn).performClick();
        StandInServer.waitForNetwork();
        // A second wait lets a request sent when the first one answers finish before the started
        // activity is read.
        StandInServer.waitForNetwork();
        // Returns null when the tap started nothing, as happens on a validation failure.
        return shadowOf(activity).getNextStartedActivity();
    }

    private double joinMoney() {
        // join_money starts at 50 in every test. Each paid amount adds to it, so paying 100 leaves
        // 150.
        return server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("join_money").getAsDouble();
    }

    /**
     * TAMOUNT is the typed amount as a double, so typing "100" gives "100.0".
     */
    private static void assertResult(Class<?> screen, String tid, String amount, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(tid, intent.getStringExtra("TID"));
        assertEquals(amount, intent.getStringExtra("TAMOUNT"));
    }

    @Test
    public void paidRazorpayCreditsTheWalletAndShowsTheSuccessScreen() throws Exception {
        RadioGroup methods = activity.findViewById(R.id.paymentgroup);
        assertEquals(11, methods.getChildCount());
        ((EditText) activity.findViewById(R.id.addmoneyamount)).setText("100");
        // Selecting index 0 shows the Paystack card fields and the amount in naira before anything
        // is paid.
        methods.check(methods.getChildAt(0).getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paystackcard).getVisibility());
        assertEquals("Paystack note", ((TextView) activity.findViewById(R.id.paystacknote)).getText().toString());
        assertEquals("You will pay ₦100", ((TextView) activity.findViewById(R.id.youwillpay)).getText().toString());

        Checkout.setPaid(true);
        Intent result = pay("100", 1);
        // For Razorpay the TID is the payment id, "pay_order_1", not the bare order id.
        assertResult(TransactionSuccessActivity.class, "pay_order_1", "100.0", result);
        assertEquals("₹", result.getStringExtra("selected"));
        assertEquals(150.0, joinMoney(), 0);
    }

    @Test
    public void otherGatewaysCreditOnlyWhatTheirStandInReportsPaid() throws Exception {
        UpiWrapper.setPaid(true);
        // Order ids count up within a test, so the second payment uses order_2, and the Cashfree
        // call marks only that order as paid.
        assertResult(TransactionSuccessActivity.class, "txn_order_1", "50.0", pay("50", 2));
        CFPaymentGatewayService.markPaid("order_2");
        assertResult(TransactionSuccessActivity.class, "order_2", "20.0", pay("20", 3));
        // Paystack needs the card fields filled; with them empty the tap only shows "Enter a valid
        // card".
        PaystackSdk.setPaid(true);
        ((EditText) activity.findViewById(R.id.cardnumber)).setText("4084084084084081");
        ((EditText) activity.findViewById(R.id.cardmonth)).setText("12");
        ((EditText) activity.findViewById(R.id.cardyear)).setText("30");
        ((EditText) activity.findViewById(R.id.cardcvv)).setText("408");
        assertEquals(TransactionSuccessActivity.class.getName(), pay("30", 0).getComponent().getClassName());
        // 50 plus 50, 20 and 30 gives 150, so all three gateways credited the wallet.
        assertEquals(150.0, joinMoney(), 0);
    }

    @Test
    public void unpaidGatewaysEndOnTheFailScreenWithNothingCredited() throws Exception {
        // An unpaid Razorpay result carries the order id as its TID.
        assertResult(TransactionFailActivity.class, "order_1", "100.0", pay("100", 1));
        assertResult(TransactionFailActivity.class, "txn_order_2", "100.0", pay("100", 2));
        // Cashfree's drop-in opens its native checkout; back there cancels
        Intent checkout = pay("100", 3);
        assertEquals(CashfreeNativeCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("[CARD, UPI, WALLET, NB]", checkout.getStringArrayListExtra("modes").toString());
        // Builds the checkout screen from the started intent and backs out of it, which counts as
        // a cancelled payment.
        Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class, checkout).setup().get().onBackPressed();
        // Runs the callbacks posted by the back press, then waits for the request they send.
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.waitForNetwork();
        assertResult(TransactionFailActivity.class, "order_3", "100.0", shadowOf(activity).getNextStartedActivity());
        // Balance stays at its starting 50 after three failures.
        assertEquals(50.0, joinMoney(), 0);
    }

    @Test
    public void cashfreeSdkMethodsOpenTheirScreenWithTheOrderAndItsResultIsVerified() throws Exception {
        Intent upi = pay("100", 4);
        assertEquals(com.dorlera.cashfreesdk.ui.upi.CFUPIPaymentActivity.class.getName(), upi.getComponent().getClassName());
        assertEquals("order_1", upi.getStringExtra("orderId"));
        assertEquals("cftoken_order_1", upi.getStringExtra("tokenData"));
        // The SDK extra has two decimals, "100.00", while TAMOUNT uses "100.0".
        assertEquals("100.00", upi.getStringExtra("orderAmount"));
        assertEquals("TEST", upi.getStringExtra("stage"));
        assertEquals("cf-app-1", upi.getStringExtra("appId"));
        // Returns a SUCCESS result to the activity as the SDK screen would; the referenceId
        // becomes the TID.
        shadowOf(activity).receiveResult(upi, android.app.Activity.RESULT_OK,
                new Intent().putExtra("txStatus", "SUCCESS").putExtra("orderId", "order_1").putExtra("referenceId", "ref_order_1"));
        StandInServer.waitForNetwork();
        assertResult(TransactionSuccessActivity.class, "ref_order_1", "100.0", shadowOf(activity).getNextStartedActivity());
        assertEquals(150.0, joinMoney(), 0);

        assertEquals(com.dorlera.cashfreesdk.ui.phonepe.CFPhonePayActivity.class.getName(), pay("100", 6).getComponent().getClassName());
        Intent web = pay("100", 8);
        assertEquals(com.dorlera.cashfreesdk.ui.web_checkout.CFPaymentActivity.class.getName(), web.getComponent().getClassName());
        // A cancelled result with no data intent has to end on the fail screen without crediting.
        shadowOf(activity).receiveResult(web, android.app.Activity.RESULT_CANCELED, null);
        StandInServer.waitForNetwork();
        assertEquals(TransactionFailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(150.0, joinMoney(), 0);
    }

    @Test
    public void amountAndMethodAreCheckedAndCryptoMethodsOpenTheirScreens() throws Exception {
        // An empty amount stops at a field error before the method is checked.
        activity.findViewById(R.id.addmoneybtn).performClick();
        assertEquals("Enter an amount", String.valueOf(((EditText) activity.findViewById(R.id.addmoneyamount)).getError()));
        ((EditText) activity.findViewById(R.id.addmoneyamount)).setText("100");
        activity.findViewById(R.id.addmoneybtn).performClick();
        assertEquals("Choose a payment method", ShadowToast.getTextOfLatestToast());
        // 5 is below the minimum of 10, so nothing starts and the field shows the error.
        assertNull(pay("5", 1));
        assertEquals("Minimum amount is 10", String.valueOf(((EditText) activity.findViewById(R.id.addmoneyamount)).getError()));
        assertNull(pay("100", 0));
        assertEquals("Enter a valid card", ShadowToast.getTextOfLatestToast());

        // Index 9 opens the Tron screen, which shows the amount and wallet address it receives.
        Intent tron = pay("100", 9);
        assertEquals(TronActivity.class.getName(), tron.getComponent().getClassName());
        TronActivity screen = Robolectric.buildActivity(TronActivity.class, tron).setup().get();
        assertEquals("Amount to send: TRX 10.00", ((TextView) screen.findViewById(R.id.cryptoamount)).getText().toString());
        assertEquals("Send to this wallet address: TXa1b2c3d4e5f6", ((TextView) screen.findViewById(R.id.cryptoaddress)).getText().toString());
        assertEquals(bep20Activity.class.getName(), pay("500", 10).getComponent().getClassName());
    }
}
