/*
 * Drives CFPaymentActivity, the web checkout, under Robolectric. open() starts it with the
 * add-money extras and waits for its network. The page's JavaScript calls are replayed on a
 * separate HandlerThread, and the tests read what the activity loaded into or evaluated on its
 * shadow WebView. One test posts the loaded form to the PaymentServer over HTTP and feeds the
 * answer page's response back through the bridge. Others exercise the OTP sheet, the customer-id
 * form, link handling and the back dialog.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.js.JsActionDelegate;
import com.dorlera.cashfreesdk.js.OtpJsBridge;
import com.dorlera.cashfreesdk.js.PaymentJsBridge;
import com.dorvedor.onlinecasino.StandInServer;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.PaymentServer;

/** The web checkout started as AddMoneyActivity starts it; the page's calls come on WebView's bridge thread. */
@RunWith(RobolectricTestRunner.class)
public class CFPaymentActivityTest {

    private PaymentServer payments;
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh thread, started in
     * start() and quit in stop().
     */
    private final HandlerThread bridge = new HandlerThread("JavaBridge");

    @Before
    public void start() throws Exception {
        payments = new PaymentServer().start();
        bridge.start();
    }

    @After
    public void stop() {
        payments.stop();
        bridge.quit();
    }

    private static CFPaymentActivity open(String orderId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CFPaymentActivity.class)
                .putExtra("appId", "cf-app-1").putExtra("orderId", orderId).putExtra("orderAmount", "100.00")
                .putExtra("orderCurrency", "INR").putExtra("orderNote", "Add money").putExtra("customerName", "Pat Lee")
                .putExtra("customerPhone", "9876543210").putExtra("customerEmail", "pat@example.com")
                .putExtra("tokenData", "cftoken_" + orderId).putExtra("token", "cftoken_" + orderId).putExtra("stage", "TEST")
                .putExtra("source", "app-sdk").putExtra("paymentModes", "").putExtra("notifyUrl", "");
        // Waiting after setup lets the checkout form be loaded into the WebView before a test
        // reads it.
        CFPaymentActivity activity = Robolectric.buildActivity(CFPaymentActivity.class, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    /** Runs the page's call on the bridge thread, then lets its 100 ms delay and the UI thread run. */
    private void fromPage(Runnable call) {
        // Queues the call on the bridge thread's looper, so it runs off the main thread.
        new Handler(bridge.getLooper()).post(call);
        shadowOf(bridge.getLooper()).idle();
        // Moves the main clock 100 ms so UI work the call posted with that delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Runs anything the UI step posted back to the bridge, then the main looper once more for
        // what that posted in turn.
        shadowOf(bridge.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object bridge(CFPaymentActivity activity, String name) {
        // Returns the object the activity registered under that JavaScript name; tests cast it to
        // the bridge type they expect.
        return shadowOf(activity.webView).getJavascriptInterface(name);
    }

    /** Posts the loaded form to its action, as its onload does, and gives what the answer page hands to paymentResponse. */
    private static String submitForm(CFPaymentActivity activity) throws Exception {
        // The HTML last passed to loadDataWithBaseURL, which holds the checkout form.
        String form = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        // Only the first action attribute is used; a form without one fails the test here.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(form);
        assertTrue(action.find());
        StringBuilder body = new StringBuilder();
        // Each name/value input pair is URL-encoded into a form body with a trailing '&', e.g.
        // name="orderId" value="order_w" adds orderId=order_w&.
        for (Matcher field = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(form); field.find(); ) {
            body.append(field.group(1)).append('=').append(URLEncoder.encode(field.group(2), UTF_8)).append('&');
        }
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST.
        post.setDoOutput(true);
        post.getOutputStream().write(body.toString().getBytes(UTF_8));
        // Reading the response completes the request and gives the answer page's HTML.
        String page = new String(post.getInputStream().readAllBytes(), UTF_8);
        // 17 is the length of paymentResponse(' so the cut starts just after the opening quote and
        // ends before the closing ');</script>.
        return page.substring(page.indexOf("paymentResponse('") + 17, page.indexOf("');</script>"));
    }

    @Test
    public void theCheckoutPagesResponseIsTheActivitysResult() throws Exception {
        payments.setPaid("order_w", true);
        CFPaymentActivity activity = open("order_w");
        // the server serves no action template, so the page's OTP call shows nothing
        fromPage(() -> ((OtpJsBridge) bridge(activity, "SMSBridge")).showOTPScreen(6, 30));
        assertNull(ShadowDialog.getLatestDialog());

        String response = submitForm(activity);
        // The form's answer goes back through PaymentJSInterface, as the answer page's script
        // would call it.
        fromPage(() -> ((PaymentJsBridge) bridge(activity, "PaymentJSInterface")).paymentResponse(response));
        // Covers the requests the response sets off, among them the sdk-util-log line carrying
        // SUCCESS.
        StandInServer.waitForNetwork();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("SUCCESS", shadowOf(activity).getResultIntent().getStringExtra("txStatus"));
        assertEquals("ref_order_w", shadowOf(activity).getResultIntent().getStringExtra("referenceId"));
        // The submit request carried the token made from the order id.
        assertTrue(payments.log.stream().anyMatch(line -> line.startsWith("checkout/post/submit") && line.contains("tokenData=cftoken_order_w")));
        assertTrue(payments.log.stream().anyMatch(line -> line.startsWith("sdk-util-log") && line.contains("\"SUCCESS\"")));
    }

    @Test
    public void theOtpSheetTakesTheCodeFromTheSmsAndHandsItToThePage() throws Exception {
        // Giving the server an action script to serve is what lets showOTPScreen open the sheet
        // here, unlike the first test.
        payments.actionScript = "function checkAction(url) {}";
        CFPaymentActivity activity = open("order_o");
        // The code length is 6; the second argument is 3 here, and the test later idles 3 s before
        // expecting the code on the page.
        fromPage(() -> ((OtpJsBridge) bridge(activity, "SMSBridge")).showOTPScreen(6, 3));
        assertEquals("Please click on Allow when prompted to share the OTP.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notifTV)).getText().toString());

        // the SMS consent broadcast as Play services sends it (Robolectric hands receivers no activity)
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.CONSENT");
        // Calls the detector's receiver directly with a successful SMS_RETRIEVED broadcast that
        // carries the consent Intent; the activity must then start that Intent for result with
        // request code 1021.
        activity.otpFragment.smsDetector.receiver.onReceive(activity, new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        assertEquals(1021, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The consent answer carries the SMS text; the sheet is expected to put the six-digit code
        // from it, 482913, into otpET.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "482913 is your OTP. Do not share it."));
        assertEquals("482913", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.otpET)).getText().toString());

        // After 3 s of main-looper time the sheet hands the code to the page as handleOTP and
        // closes, clearing otpShowing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("handleOTP(\"482913\")", shadowOf(activity.webView).getLastEvaluatedJavascript());
        assertFalse(activity.otpShowing);
    }

    @Test
    public void anOtpSheetRestoredWithTheScreenKeepsItsCodeLengthAndListener() throws Exception {
        payments.actionScript = "function checkAction(url) {}";
        // open() builds a first activity only to reuse its Intent; this controller builds a second
        // one that the test can recreate.
        ActivityController<CFPaymentActivity> screen = Robolectric.buildActivity(CFPaymentActivity.class, open("order_r").getIntent()).setup();
        StandInServer.waitForNetwork();
        fromPage(() -> ((OtpJsBridge) bridge(screen.get(), "SMSBridge")).showOTPScreen(6, 3));
        // recreate() destroys and rebuilds the activity; the restored sheet must point its
        // listener at the new instance and keep length 6 and its notice text.
        screen.recreate();
        CFPaymentActivity activity = screen.get();
        assertSame(activity, activity.otpFragment.listener);
        assertEquals(6, activity.otpFragment.otpLength);
        assertEquals("Please click on Allow when prompted to share the OTP.",
                ((TextView) activity.otpFragment.getDialog().findViewById(R.id.notifTV)).getText().toString());
    }

    @Test
    public void theCustomerIdFormLogsInWithTheTypedIdAndRestoresItNextTime() throws Exception {
        payments.actionScript = "function checkAction(url) {}";
        CFPaymentActivity activity = open("order_c");
        // The pushed history entry gives the WebView a current URL, which the stored id is keyed
        // by.
        shadowOf(activity.webView).pushEntryToHistory("https://netbanking.example.com/retail/login.htm");
        JsActionDelegate page = (JsActionDelegate) bridge(activity, "NBBridge");
        // Shows the bottom layout with a remember checkbox labelled with the bank name passed in.
        fromPage(() -> page.showCustIdUI("HDFC Bank"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals("Remember HDFC Bank", ((TextView) activity.findViewById(R.id.remember_cb)).getText().toString());

        // The typed id is stored on loginTriggered under NB: followed by the page URL without its
        // last path segment.
        fromPage(() -> page.onCustIDValueChange("cust42"));
        fromPage(page::loginTriggered);
        assertEquals("cust42", CFPaymentActivity.getStorage(activity).get("NB:https://netbanking.example.com/retail", ""));
        // Continue evaluates loginTriggered with the stored id on the page.
        activity.findViewById(R.id.continue_btn).performClick();
        assertEquals(" loginTriggered(\"cust42\");", shadowOf(activity.webView).getLastEvaluatedJavascript());
        // hideActionUI takes the bottom layout out of the layout (GONE), not just out of sight.
        fromPage(page::hideActionUI);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_layout).getVisibility());

        // A second showCustIdUI on the same page finds the stored id and evaluates handleCustId
        // with it and the page URL, JSON-escaped with slashes as \/.
        fromPage(() -> page.showCustIdUI("HDFC Bank"));
        assertEquals(" handleCustId(\"cust42\", \"https:\\/\\/netbanking.example.com\\/retail\\/login.htm\");",
                shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aLinkLoadsOnceAndItsAddressReachesTheActionScriptAsOneString() throws Exception {
        payments.actionScript = "function checkAction(url) {}";
        CFPaymentActivity activity = open("order_l");
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // The client turns the http link into https, loads it once itself and returns true, so the
        // WebView does not load the original as well.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "http://bank.example.com/acs"));
        assertEquals("https://bank.example.com/acs", shadowOf(activity.webView).getLastLoadedUrl());
        // Evaluates the action script followed by checkAction with the URL as one JSON-escaped
        // string; the apostrophe stays as it is inside the double quotes, and slashes are escaped.
        client.doUpdateVisitedHistory(activity.webView, "https://bank.example.com/acs?name=O'Neil", false);
        assertEquals("function checkAction(url) {} checkAction(\"https:\\/\\/bank.example.com\\/acs?name=O'Neil\");",
                shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void backAsksFirstAndYesEndsThePaymentCancelled() throws Exception {
        CFPaymentActivity activity = open("order_x");
        // Back asks first with an "Exiting payment" dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exiting payment", shadowOf(dialog).getTitle().toString());
        // Yes finishes with RESULT_CANCELED and CANCELLED in txStatus, unlike failed payments,
        // which come back as RESULT_OK, and logs a NAV_BACK_EXIT event.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInServer.waitForNetwork();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("CANCELLED", shadowOf(activity).getResultIntent().getStringExtra("txStatus"));
        assertTrue(payments.log.stream().anyMatch(line -> line.startsWith("sdk-util-log") && line.contains("NAV_BACK_EXIT")));
    }
}
