/*
 * Drives each SDK payment screen under Robolectric with one set of order extras, then checks the
 * result Intent it finishes with and the requests a PaymentServer logged. A new PaymentServer is
 * started before each test and stopped after it. Each test builds an activity from order(...) and
 * calls StandInServer.waitForNetwork() so network answers reach the main looper, then reads the
 * result or the next started Intent from the activity's shadow. Tests that need an app present
 * register it with the shadow PackageManager before building the activity. Tests that expect a
 * paid order mark it on the server first.
 */
package com.dorlera.cashfreesdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.android.volley.NetworkDispatcher;
import com.dorlera.cashfreesdk.storage.impl.CustomStorage;
import com.dorlera.cashfreesdk.ui.amazonpay.AmazonPayActivity;
import com.dorlera.cashfreesdk.ui.gpay.GooglePayActivity;
import com.dorlera.cashfreesdk.ui.phonepe.CFPhonePayActivity;
import com.dorlera.cashfreesdk.ui.upi.CFUPIPaymentActivity;
import com.dorvedor.onlinecasino.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.PaymentServer;

/**
 * Robolectric has no Google Pay or PhonePe app: those flows end in their own "not found" results, unless a test installs
 * the app. Amazon Pay hands off to the browser and verifies on return; a verify that stays PENDING is retried, then the
 * order is cancelled; back, confirmed, cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class CashfreeSdkFlowsTest {

    /**
     * The log of requests each screen sent and the state of each order; one instance per test, so
     * no test sees another's requests.
     */
    private PaymentServer payments;

    @Before
    public void start() throws Exception {
        // start() returns the running server, so the tests read its log and orders through this
        // field.
        payments = new PaymentServer().start();
    }

    @After
    public void stop() {
        // JUnit runs @After also when the test fails, so the server never outlives its test.
        payments.stop();
    }

    private static Intent order(Class<? extends Activity> screen, String orderId) {
        // Every screen here starts from these extras; token and tokenData both come from the order
        // id, e.g. order_g gives cftoken_order_g, so each test's order carries its own token.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("appId", "cf-app-1").putExtra("orderId", orderId).putExtra("orderAmount", "100.00")
                .putExtra("orderCurrency", "INR").putExtra("tokenData", "cftoken_" + orderId).putExtra("token", "cftoken_" + orderId)
                .putExtra("customerPhone", "9876543210").putExtra("customerEmail", "pat@example.com").putExtra("stage", "TEST");
    }

    private static Intent run(Class<? extends Activity> screen, String orderId) throws InterruptedException {
        // setup() takes the activity through create, start and resume, which is where these
        // screens begin their flow.
        Activity activity = Robolectric.buildActivity(screen, order(screen, orderId)).setup().get();
        StandInServer.waitForNetwork();
        // Fails here, not as a null result later, when the screen is still open after its network
        // round trips.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void googlePayAndPhonePeWithoutTheirAppsEndFailed() throws Exception {
        // No app package is installed, so the test expects FAILED with the screen's own not-found
        // text.
        Intent gpay = run(GooglePayActivity.class, "order_g");
        assertEquals("FAILED", gpay.getStringExtra("txStatus"));
        assertEquals("Either you don't have gpay app or it has not been configure with your bank", gpay.getStringExtra("txMsg"));

        Intent phonePe = run(CFPhonePayActivity.class, "order_p");
        assertEquals("FAILED", phonePe.getStringExtra("txStatus"));
        assertEquals("Valid PhonePe app doesn't exist.", phonePe.getStringExtra("txMsg"));
    }

    @Test
    public void googlePayWithItsAppInstalledGetsTheOrdersRequestAndItsResultIsVerified() throws Exception {
        PackageInfo gpayApp = new PackageInfo();
        gpayApp.packageName = "com.google.android.apps.nbu.paisa.user";
        // Installing a package with that name is what lets the screen see the app as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gpayApp);
        // Marking the order paid lets the status check after the app's answer report SUCCESS.
        payments.setPaid("order_gi", true);
        Activity activity = Robolectric.buildActivity(GooglePayActivity.class, order(GooglePayActivity.class, "order_gi")).setup().get();
        StandInServer.waitForNetwork();
        // The request to the app is the next Intent the activity started; its paymentData is JSON
        // built from the order id and amount.
        Intent gpay = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.apps.nbu.paisa.user", gpay.getPackage());
        assertEquals("{\"orderId\":\"order_gi\",\"amount\":\"100.00\"}", gpay.getStringExtra("paymentData"));

        // Answering as the app would, with RESULT_OK and a status in paymentData, makes the screen
        // ask the server (checkStatusPayRequest) and finish with the status it gets back.
        shadowOf(activity).receiveResult(gpay, Activity.RESULT_OK, new Intent().putExtra("paymentData", "{\"status\":\"SUCCESS\"}"));
        StandInServer.waitForNetwork();
        assertTrue(payments.log.stream().anyMatch(line -> line.startsWith("upi/checkStatusPayRequest") && line.contains("orderId=order_gi")));
        assertEquals("SUCCESS", shadowOf(activity).getResultIntent().getStringExtra("txStatus"));
    }

    @Test
    public void phonePeWithItsAppInstalledGetsTheOrdersTagsAndEachRequestsThreadsEnd() throws Exception {
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        phonePe.versionCode = 100000;
        ResolveInfo upi = new ResolveInfo();
        upi.activityInfo = new ActivityInfo();
        upi.activityInfo.packageName = "com.phonepe.app";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(phonePe);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent().setData(Uri.parse("upi://pay")), upi);
        // Counts Volley NetworkDispatcher threads before the screen runs; the last assertion
        // expects the same count afterwards, so any request queue the screen started must have
        // been stopped.
        long threads = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        // The tags extra is expected to reach the server's processpayment request as tags=wallet.
        Activity activity = Robolectric.buildActivity(CFPhonePayActivity.class, order(CFPhonePayActivity.class, "order_t").putExtra("tags", "wallet")).setup().get();
        StandInServer.waitForNetwork();
        assertEquals("com.phonepe.app", shadowOf(activity).getNextStartedActivity().getPackage());
        assertTrue(payments.log.stream().anyMatch(line -> line.contains("phonepepayment/processpayment") && line.contains("tags=wallet")));
        assertEquals(threads, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());
    }

    @Test
    public void aSettingSavedByAnEarlierRunIsRestored() {
        // Writes the setting as an earlier run would have left it in the SdkPrefs file; commit()
        // writes synchronously, so it is there before the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("SdkPrefs", 0).edit().putInt("orientation", 1).commit();
        try {
            // Only create() runs, so the test expects the stored value 1 to turn into a landscape
            // request while the activity is being created.
            Activity activity = Robolectric.buildActivity(GooglePayActivity.class, order(GooglePayActivity.class, "order_s")).create().get();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        } finally {
            // CustomStorage.cache is a static field, so without this the value would stay for
            // later tests in the same JVM.
            CustomStorage.cache.remove("orientation");
        }
    }

    @Test
    public void aPendingPaymentIsVerifiedFiveTimesMoreThenCancelled() throws Exception {
        // order_q is never marked paid, so none of its status checks succeed.
        Activity activity = Robolectric.buildActivity(AmazonPayActivity.class, order(AmazonPayActivity.class, "order_q")).setup().get();
        StandInServer.waitForNetwork();
        // The screen first opens the browser; answering that start with RESULT_CANCELED and no
        // data is how a browser return looks, and it triggers the first verify.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Six rounds, retry 0 to 5: each round waits for one more checkstatus request (1, then 2,
        // up to 6), then moves the main clock 2.5 s on, which the test relies on to fire the
        // screen's next delayed retry.
        for (int retry = 0; retry <= 5; retry++) {
            StandInServer.waitForNetwork();
            assertEquals(retry + 1, payments.log.stream().filter(line -> line.startsWith("amazonpayment/checkstatus")).count());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        }
        // The extra wait shows no seventh check is sent; the count stays 6 once the screen gives
        // up, and the order is then CANCELLED both on the server and in the result.
        StandInServer.waitForNetwork();
        assertEquals(6, payments.log.stream().filter(line -> line.startsWith("amazonpayment/checkstatus")).count());
        assertEquals("CANCELLED", payments.orders.get("order_q"));
        assertEquals("CANCELLED", shadowOf(activity).getResultIntent().getStringExtra("txStatus"));
    }

    @Test
    public void amazonPayOpensTheInitPageAndVerifiesWhenTheBrowserReturns() throws Exception {
        payments.setPaid("order_a", true);
        Activity activity = Robolectric.buildActivity(AmazonPayActivity.class, order(AmazonPayActivity.class, "order_a")).setup().get();
        StandInServer.waitForNetwork();
        // The browser is opened at the init page with the app id and a transaction id made from
        // the order id (order_a gives cftx_order_a).
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertTrue(browser.getDataString().endsWith("amazonpay/init?appId=cf-app-1&transactionId=cftx_order_a"));

        // The browser gives no result, so a return is RESULT_CANCELED with null data, and the
        // screen is still expected to verify with the server.
        shadowOf(activity).receiveResult(browser, Activity.RESULT_CANCELED, null);
        StandInServer.waitForNetwork();
        assertTrue(payments.log.stream().anyMatch(line -> line.startsWith("amazonpayment/checkstatus") && line.contains("orderId=order_a")));
        assertEquals("SUCCESS", shadowOf(activity).getResultIntent().getStringExtra("txStatus"));
    }

    @Test
    public void backDuringAPaymentCancelsTheOrderOnTheServer() throws Exception {
        // The order starts PENDING on the server so the test can see it change to CANCELLED.
        payments.orders.put("order_b", "PENDING");
        CFUPIPaymentActivity activity = Robolectric.buildActivity(CFUPIPaymentActivity.class, order(CFUPIPaymentActivity.class, "order_b")).create().get();
        // Back opens a confirm dialog; clicking its positive button sends droppedUserStatus for
        // the order, which leaves it CANCELLED on the server.
        activity.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StandInServer.waitForNetwork();
        assertTrue(payments.log.stream().anyMatch(line -> line.startsWith("upi/droppedUserStatus") && line.contains("orderId=order_b")));
        assertEquals("CANCELLED", payments.orders.get("order_b"));
    }
}
