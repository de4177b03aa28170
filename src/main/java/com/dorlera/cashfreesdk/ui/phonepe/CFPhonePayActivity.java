/*
 * Runs a payment through one UPI app chosen by stage. onCreate checks that the app is installed
 * and usable, then starts the order. onOrderCreated opens the returned redirect URL in that app.
 * onActivityResult reads the app's result and either verifies the payment or shows an error. A
 * cancelled result sets resultCancelled, which handleResponse later uses to pick between the
 * base-class handling and finishing directly with the result map.
 */
package com.dorlera.cashfreesdk.ui.phonepe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.api.orders.CreateOrderApi;
import com.dorlera.cashfreesdk.core.PaymentBaseActivity;
import com.dorlera.cashfreesdk.utils.PaymentConstants;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CFPhonePayActivity extends PaymentBaseActivity {

    /*  The resultCancelled flag is set to true when the payment is cancelled
     *  in the PhonePe app.
     * */
    public boolean resultCancelled = false;
    private static final String TAG = "com.dorlera.cashfreesdk.ui.phonepe.CFPhonePayActivity";

    /**
     * Reads data.data.redirectURL from the order response; org.json getters throw JSONException
     * when a key is absent, and that exception propagates to the caller.
     */
    @Override
    public void onOrderCreated(JSONObject response) throws JSONException {
        if (response.getJSONObject("data") != null && response.getJSONObject("data").getJSONObject("data") != null &&
                response.getJSONObject("data").getJSONObject("data").getString("redirectURL") != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(response.getJSONObject("data").getJSONObject("data").getString("redirectURL")));
            // Stage "TEST" (any case) picks the preprod package and anything else picks the
            // production one, the same rule PhonePeAppChecker applies, so the launched app is the
            // one already checked.
            intent.setPackage(getStage().equalsIgnoreCase("TEST") ? "com.phonepe.app.preprod" : "com.phonepe.app");
            // Request code 300 must match the case handled in onActivityResult, or the returning
            // result is ignored.
            startActivityForResult(intent, 300);
        } else {
            showError("Unable to process payment.", false);
        }
    }

    @Override
    public void handleResponse(Map<String, String> errorMessages) {
        // onActivityResult sets resultCancelled on RESULT_CANCELED; while it is false, the
        // txStatus entry is logged and the activity finishes with this map as its result.
        if (resultCancelled) {
            // Payment was cancelled in the PhonePe app
            super.handleResponse(errorMessages);
        } else {
            logEvent(errorMessages.get("txStatus"));
            PaymentBaseActivity.finishWithResult(this, errorMessages);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfupipayment);
        PaymentBaseActivity.applyOrientation(this, getOrientation());
        initViews();
        paymentType = CreateOrderApi.PaymentType.PHONE_PE;
        analytics.addEvent(PaymentConstants.AnalyticsEvent.PHONEPE_OPENED);
        if (!paymentInProgress) {
            if (PhonePeAppChecker.isPhonePeReady( this, getStage() , settings)) {
                // isPhonePeReady stored the version code into settings as a side effect, so this
                // reads the value just written; the empty default applies only if nothing was
                // stored.
                extras.putString("phonePeVersionCode", (String) settings.get("phonePeVersionCode", ""));
                startPayment(paymentType);
            } else {
                showError("Valid PhonePe app doesn't exist.", false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String paymentResponse = "";
        switch (requestCode) {
            case 300:
                markNotInProgress();
                paymentInProgress = false;
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        paymentResponse = bundle.getString("txnResult");
                        extras.putString("phonePeResponse", bundle.getString("txnResult"));
                    }
                }
                if (resultCode == Activity.RESULT_OK) {
                    PaymentLogger.logInfo(TAG, "Payment RESULT_OK");
                    PaymentLogger.logInfo(TAG, "Payment Data " + paymentResponse);
                    verifyPayment();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // payment cancelled
                    PaymentLogger.logInfo(TAG, "RESULT_CANCELED");
                    // Set before verifyPayment runs; handleResponse reads it to send the response
                    // through the base class instead of finishing directly.
                    resultCancelled = true;
                    verifyPayment();
                } else {
                    // getString returns null when the extras lack "txnResult", so a fallback
                    // message is needed before showError.
                    if (paymentResponse == null) {
                        paymentResponse = "Unable to process payment.";
                    }
                    showError(paymentResponse, false);
                }
                break;
        }

    }

}
