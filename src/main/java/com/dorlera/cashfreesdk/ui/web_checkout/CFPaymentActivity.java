/*
 * Hosts the web checkout. It builds a branded toolbar, wires three JavaScript bridges into a
 * CFWebView, shows a loader while the action script is fetched, and then opens native sheets for
 * OTP entry and a bank customer ID when the page asks through the bridges. setupToolbar must run
 * inside onCreate after setContentView, because it assigns webView, progressBar and extras, which
 * the rest of onCreate and the back handling read. The otpShowing and customerIdShowing flags
 * record which native UI is up. Page callbacks such as submitOtp and onLoginRequested send values
 * back with evaluateJavascript.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.js.OtpListener;
import com.dorlera.cashfreesdk.js.JsActionDelegate;
import com.dorlera.cashfreesdk.js.JsActionListener;
import com.dorlera.cashfreesdk.js.PaymentJsBridge;
import com.dorlera.cashfreesdk.js.ActionUiListener;
import com.dorlera.cashfreesdk.js.OtpJsBridge;
import com.dorlera.cashfreesdk.core.PaymentActivity;
import com.dorlera.cashfreesdk.core.ResponseHandler;
import com.dorlera.cashfreesdk.analytics.model.AnalyticsPayload;
import com.dorlera.cashfreesdk.api.orders.JsSdkApi;
import com.dorlera.cashfreesdk.storage.wrapper.StorageManager;
import com.dorlera.cashfreesdk.utils.PaymentLogger;
import com.dorlera.cashfreesdk.utils.AnalyticsEvent;

import org.json.JSONObject;

import java.util.Map;

public class CFPaymentActivity extends PaymentActivity implements ActionUiListener, OtpListener, OtpSubmitListener, JsActionListener, CustomerIdFragment.CustomerIdListener {
    /**
     * Assigned in setupToolbar and null before it runs, so nothing may touch it earlier in
     * onCreate.
     */
    public CFWebView webView;
    public ProgressBar progressBar;

    public OtpFragment otpFragment;
    public CustomerIdFragment customerIdFragment;
    /**
     * showOtpFragment builds a new sheet only while otpShowing is false, and hideActionUI clears
     * both flags.
     */
    public boolean otpShowing, customerIdShowing;

    protected HeaderViews headerViews;

    public static final int FIRST_INDEX = 0;

    /**
     * getTracker, getAnalytics and getAnalyticsTracker all return the same inherited analytics
     * field, which lets helper classes in this package reach it.
     */
    public static AnalyticsPayload getTracker(CFPaymentActivity activity) {
        return activity.analytics;
    }

    public static StorageManager getStorage(CFPaymentActivity activity) {
        return activity.settings;
    }

    public static AnalyticsPayload getAnalytics(CFPaymentActivity activity) {
        return activity.analytics;
    }

    public static AnalyticsPayload getAnalyticsTracker(CFPaymentActivity activity) {
        return activity.analytics;
    }

    @Override
    public void handlePaymentResult(Map<String, String> resultMap) {
        // The exit handler gets the map first, then the txStatus entry is logged; a map without
        // that key passes null to logEvent.
        exitHandler.handleResult(this, resultMap);
        logEvent(resultMap.get("txStatus"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before setupToolbar looks up the toolbar, web view and
        // progress bar by ID.
        setContentView(R.layout.activity_cashfree_payment);
        setupToolbar();
        analytics.addEvent(AnalyticsEvent.WEBVIEW_CHECKOUT_OPENED);
        // an OTP sheet that the system restored with the screen gets its listener and analytics again
        otpFragment = (OtpFragment) getSupportFragmentManager().findFragmentByTag("OtpFragment");
        if (otpFragment != null) {
            otpFragment.setListener(this);
            otpFragment.setAnalytics(analytics);
            otpShowing = true;
        }

        // Created here, so handlePaymentResult works only after onCreate has run.
        exitHandler = new ResponseHandler();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new PaymentWebViewClient(webView, this));
        // The bridge callbacks in this class log through webView.analytics, so it must share the
        // activity's payload.
        webView.analytics = analytics;

        // The full-screen loader stays up during the fetch; ProgressChromeClient hides it once a
        // page reports 100 percent.
        if (findViewById(R.id.loader).getVisibility() != View.VISIBLE)
            findViewById(R.id.loader).setVisibility(View.VISIBLE);
        // The stage and appId extras select the script, and each outcome listener receives the web
        // view and the extras.
        new JsSdkApi().getJsSdk(webView.getContext(), extras.getString("stage"), extras.getString("appId"),
                new ActionTemplateListener(webView, extras), new ActionTemplateErrorListener(webView, extras));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OTP sheet reads the SMS consent result from this intent. The sheet is then marked as
        // not showing, whatever the request code was.
        otpFragment.onActivityResult(requestCode, resultCode, data);
        otpShowing = false;
    }

    @Override
    public void onLoginRequested(String custID) {
        PaymentLogger.logInfo("CFPaymentActivity", "navFromCustIDScr called : " + custID);
        webView.analytics.addEvent(AnalyticsEvent.NB_LOGIN_TRIG);
        PaymentLogger.logInfo("CFWebView", " loginTriggered('" + custID + "');");
        // JSONObject.quote wraps the ID in double quotes and escapes it, so an ID such as a"b
        // reaches loginTriggered as a single string argument and does not break the script.
        webView.evaluateJavascript(" loginTriggered(" + JSONObject.quote(custID) + ");", null);
    }

    @Override
    public void onCustomerIdRestored(String custID, String merchantUrl) {
        PaymentLogger.logInfo("CFPaymentActivity", "setCustomerID called : " + merchantUrl);
        // An empty restored ID sends nothing to the page.
        if (!custID.isEmpty()) {
            PaymentLogger.logInfo("CFWebView", " handleCustId('" + merchantUrl + "');");
            webView.analytics.addEvent(AnalyticsEvent.SET_SAVED_CUST_ID);
            webView.evaluateJavascript(" handleCustId(" + JSONObject.quote(custID) + ", " + JSONObject.quote(merchantUrl) + ");", null);
        }
    }


    @Override
    public void onBackPressed() {
        // The custom back handling applies only when the paymentOption extra exists and is empty.
        // Every other case, including a null URL, falls through to the default back behavior.
        if (extras != null && extras.containsKey("paymentOption") && extras.getString("paymentOption").isEmpty()) {
            if (webView != null && webView.getUrl() != null) {
                // When the current URL does not contain the checked host string, back asks before
                // cancelling instead of navigating.
                if (!webView.getUrl().contains("cashfree.com")) {
                    showCancelDialog();
                    analytics.addEvent(AnalyticsEvent.NAV_BACK_PRESS);
                    return;
                } else if (webView.canGoBackOrForward(-2)) {
                    webView.goBack();
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow follows the same rules as the hardware back button.
        onBackPressed();
        return true;
    }

    /**
     * Looks up the views, loads the intent extras, registers the bridges and styles the header
     * from stored settings. Everything later in onCreate depends on these assignments.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.cf_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View closeButton = toolbar.findViewById(R.id.cancel_button);
        this.webView = findViewById(R.id.web_view_main);
        this.progressBar = findViewById(R.id.progress_web_view);
        closeButton.setOnClickListener(new CancelClickListener(this));
        progressBar.setVisibility(View.VISIBLE);
        extras = getIntent().getExtras();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // addJavascriptInterface exposes each bridge to the page under the given name
        // (PaymentJSInterface, SMSBridge, NBBridge), so the page script calls them by exactly
        // these names.
        PaymentJsBridge paymentBridge = new PaymentJsBridge(this);
        webView.addJavascriptInterface(paymentBridge, "PaymentJSInterface");

        OtpJsBridge smsBridge = new OtpJsBridge(this);
        webView.addJavascriptInterface(smsBridge, "SMSBridge");

        JsActionDelegate nbBridge = new JsActionDelegate(this);
        webView.addJavascriptInterface(nbBridge, "NBBridge");


        webView.setWebChromeClient(new ProgressChromeClient(this));
        this.headerViews = new HeaderViews(toolbar);

        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
        // anything else; an empty value keeps the layout's colors. hideOrderId defaults to true,
        // so the order ID is hidden unless the stored setting says otherwise.
        String toolbarColor = settings.get("color1", "").toString();
        String toolbarTextColor = settings.get("color2", "").toString();
        boolean hideOrderId = (boolean) settings.get("hideOrderId", true);

        if (!toolbarColor.isEmpty())
            toolbar.setBackgroundColor(Color.parseColor(toolbarColor));

        if (!toolbarTextColor.isEmpty()) {
            int textColor = Color.parseColor(toolbarTextColor);
            headerViews.amountText.setTextColor(textColor);
            headerViews.orderIdText.setTextColor(textColor);

            Drawable newDrawable = toolbar.getNavigationIcon();
            if (newDrawable != null) {
                // mutate() gives this icon its own drawable state, so the tint does not recolor
                // other users of the same drawable.
                Drawable wrapped = DrawableCompat.wrap(newDrawable);
                DrawableCompat.setTint(wrapped.mutate(), textColor);
                toolbar.setNavigationIcon(wrapped);
            }

            Drawable drawable = toolbar.getContext().getResources().getDrawable(R.drawable.ic_close);
            if (drawable != null) {
                Drawable newCrossDrawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(newCrossDrawable.mutate(), textColor);
                ImageView cross = toolbar.findViewById(R.id.cancel_button);
                cross.setImageDrawable(newCrossDrawable);
            }
        }
        headerViews.orderIdText.setVisibility(hideOrderId ? View.GONE : View.VISIBLE);

        // The label is filled only from a non-empty orderId, and the text is set even while the
        // label is hidden.
        if (extras.containsKey("orderId") && !extras.getString("orderId").isEmpty()) {
            headerViews.orderIdText.setText("Order  #" + extras.getString("orderId"));
        }
        if (extras.containsKey("orderAmount") && !extras.getString("orderAmount").isEmpty()
                && extras.containsKey("orderCurrency") && !extras.getString("orderCurrency").isEmpty()) {
            // INR amounts get the rupee sign in front, e.g. "100" becomes the sign, a space, then
            // 100; other currencies follow the amount, e.g. "100 USD".
            if (extras.getString("orderCurrency").equalsIgnoreCase("INR")) {
                headerViews.amountText.setText("\u20b9 " + extras.getString("orderAmount"));
            } else {
                headerViews.amountText.setText(extras.getString("orderAmount") + " " + extras.getString("orderCurrency"));
            }
        }
    }

    /**
     * Choosing Yes runs CancelDialogListener, which rewinds the web history; No only closes the
     * dialog.
     */
    public void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CFPaymentActivity.this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Cancel payment");
        builder.setMessage("Are you sure you want to cancel payment?")
                .setPositiveButton("Yes", new CancelDialogListener(this))
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void showOtpUi(int digits, int timeoutSeconds) {
        PaymentLogger.logInfo("CFPaymentActivity", "showOTPUI called");
        Log.d("CFWebView", "actionTemplateAvailable :" + webView.templateAvailable);
        // Without the action script nothing is shown; otherwise ShowOtpTask runs 100 ms later with
        // the page's digit count and timeout.
        if (webView.templateAvailable) {
            Handler handler = new Handler();
            handler.postDelayed(new ShowOtpTask(this, digits, timeoutSeconds), 100);
        }
    }

    @Override
    public void showCustIdUI(String merchantUrl) {
        // The flag is set before the template check, so hideActionUI still hides the bottom area
        // even when the fragment never opened.
        customerIdShowing = true;
        Log.d("CFWebView", "actionTemplateAvailable :" + webView.templateAvailable);
        if (webView.templateAvailable) {
            new Handler().post(new androidx.browser.customtabs.ScreenTask(20, this, merchantUrl));
        }
    }

    @Override
    public void loginTriggered() {
        PaymentLogger.logInfo("CFPaymentActivity", "loginTriggered called : ");
        // customerIdFragment must already exist; the fragment then stores or clears the ID
        // according to its remember setting.
        customerIdFragment.persistCustomerId();
    }

    @Override
    public void onCustIDValueChange(String value) {
        PaymentLogger.logInfo("CFPaymentActivity", "onCustIDValueChange called " + value);
        // The typed value goes straight into the fragment, so a later loginTriggered stores the
        // latest text.
        customerIdFragment.customerId = value;
    }

    @Override
    public void submitOtp(String otp) {
        PaymentLogger.logInfo("CFPaymentActivity", "submitOTP called");
        // The native UI is closed before the OTP is sent, and quote keeps the value a single
        // string argument to handleOTP.
        hideActionUI();
        webView.evaluateJavascript("handleOTP(" + JSONObject.quote(otp) + ")", null);
    }

    @Override
    public void hideActionUI() {
        // the page calls this on the bridge thread; the views change on the UI thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::hideActionUI);
            return;
        }
        PaymentLogger.logInfo("CFPaymentActivity", "hideActionUI called");
        // Each flag is cleared before its UI is removed, so a repeated call does nothing more.
        if (otpShowing) {
            otpShowing = false;
            if (otpFragment != null) {
                otpFragment.dismiss();
            }
        }
        if (customerIdShowing) {
            customerIdShowing = false;
            if (customerIdFragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(customerIdFragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state.
                ft.commitAllowingStateLoss();
            }
            findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        }

    }

    /**
     * The sheet is created only when none is showing. The "OtpFragment" tag is the one onCreate
     * looks up to reattach a restored sheet.
     */
    public final void showOtpFragment(int digits, int timeoutSeconds) {
        FragmentManager fm = getSupportFragmentManager();
        if (!otpShowing) {
            otpFragment = new OtpFragment(digits, timeoutSeconds);
            otpFragment.setListener(this);
            otpFragment.setAnalytics(analytics);
            otpFragment.show(fm, "OtpFragment");
            otpShowing = true;
        }
    }


}
