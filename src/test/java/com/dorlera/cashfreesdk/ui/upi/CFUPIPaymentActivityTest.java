/*
 * Tests CFUPIPaymentActivity against a PaymentServer started before and stopped after each test.
 * The screen first submits the order (upi-submit). When no app resolves the UPI link, it finishes
 * FAILED. Otherwise it lists the resolving apps in a bottom sheet, starts the one tapped, and
 * checks that app's answer with the server before finishing with the server's status and reference
 * id.
 */
package com.dorlera.cashfreesdk.ui.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;

import com.dorvedor.onlinecasino.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.PaymentServer;

@RunWith(RobolectricTestRunner.class)
public class CFUPIPaymentActivityTest {

    /**
     * Gives the tests the server's request log and lets them mark orders paid before the screen
     * checks them.
     */
    private PaymentServer payments;

    @Before
    public void start() throws Exception {
        payments = new PaymentServer().start();
    }

    @After
    public void stop() {
        payments.stop();
    }

    /** The extras the add-money screen starts the SDK with (AddMoneyActivity.startCashfreeSdk). */
    private static Intent order(String orderId) {
        // The customer and source extras are added here beyond what the flow tests pass; token and
        // tokenData both come from the order id, e.g. order_7 gives cftoken_order_7.
        return new Intent(RuntimeEnvironment.getApplication(), CFUPIPaymentActivity.class)
                .putExtra("appId", "cf-app-1").putExtra("orderId", orderId).putExtra("orderAmount", "100.00")
                .putExtra("orderCurrency", "INR").putExtra("tokenData", "cftoken_" + orderId).putExtra("token", "cftoken_" + orderId)
                .putExtra("customerName", "Pat Lee").putExtra("customerPhone", "9876543210").putExtra("customerEmail", "pat@example.com")
                .putExtra("stage", "TEST").putExtra("source", "app-sdk");
    }

    @Test
    public void withoutUpiAppsTheOrderEndsFailedWithItsNotFoundMessage() throws Exception {
        CFUPIPaymentActivity activity = Robolectric.buildActivity(CFUPIPaymentActivity.class, order("order_7")).setup().get();
        StandInServer.waitForNetwork();

        // The submit is expected even when no UPI app exists, so the order reaches the server
        // before the app lookup.
        assertTrue(payments.log.stream().anyMatch(line -> line.startsWith("checkout/post/upi-submit") && line.contains("orderId=order_7")));
        assertTrue(activity.isFinishing());
        // A failed payment is reported as an ordinary RESULT_OK result, with the failure in
        // txStatus and txMsg.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("FAILED", result.getStringExtra("txStatus"));
        assertEquals("No UPI Apps found.", result.getStringExtra("txMsg"));
    }

    @Test
    public void aChosenUpiAppsPaymentIsVerifiedWithTheServer() throws Exception {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "in.example.pay";
        app.activityInfo.name = "in.example.pay.PayActivity";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "in.example.pay";
        app.activityInfo.applicationInfo.nonLocalizedLabel = "Example Pay";
        // The app is registered for one exact link: payee, name, a transaction id from the order
        // id (order_8 gives cftx_order_8), amount and currency, so the screen's link must match it
        // for the app to be listed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=casino@standin&pn=Online%20Casino&tr=cftx_order_8&am=100.00&cu=INR")), app);
        // Marking the order paid lets the status check after the app's answer come back SUCCESS.
        payments.setPaid("order_8", true);
        CFUPIPaymentActivity activity = Robolectric.buildActivity(CFUPIPaymentActivity.class, order("order_8")).setup().get();
        StandInServer.waitForNetwork();

        // The bottom sheet is the latest dialog; its list holds one row per resolving app, here
        // one.
        ListView apps = ShadowDialog.getLatestDialog().findViewById(com.dorlera.cashfreesdk.R.id.listViewBtmSheet);
        assertEquals(1, apps.getAdapter().getCount());
        // Tapping row 0 starts the listed app by explicit component, so its package is checked on
        // the started Intent.
        shadowOf(apps).performItemClick(0);
        Intent upi = shadowOf(activity).getNextStartedActivity();
        assertEquals("in.example.pay", upi.getComponent().getPackageName());
        // The app answers with a key=value response string; the screen then calls
        // checkStatusPayRequest and finishes with the server's SUCCESS and reference id
        // (ref_order_8 for order_8).
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=UPI1&Status=SUCCESS"));
        StandInServer.waitForNetwork();

        assertTrue(payments.log.stream().anyMatch(line -> line.startsWith("upi/checkStatusPayRequest") && line.contains("orderId=order_8")));
        assertEquals("SUCCESS", shadowOf(activity).getResultIntent().getStringExtra("txStatus"));
        assertEquals("ref_order_8", shadowOf(activity).getResultIntent().getStringExtra("referenceId"));
    }
}
