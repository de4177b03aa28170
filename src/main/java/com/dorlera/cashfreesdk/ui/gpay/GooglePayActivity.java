/*
 * Runs a Google Pay UPI payment. Unless a payment is already in progress, onCreate checks that the
 * device can pay with UPI, and GooglePayReadyListener then starts the order. onOrderCreated passes
 * the order's gpay request JSON to loadPaymentData, and the payment sheet's result returns to
 * onActivityResult under REQUEST_CODE. A successful result leads to server verification, a cancel
 * calls createOrder, and an error code is mapped to a message shown through showError.
 */
package com.dorlera.cashfreesdk.ui.gpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.api.orders.CreateOrderApi;
import com.dorlera.cashfreesdk.core.PaymentBaseActivity;
import com.dorlera.cashfreesdk.utils.PaymentConstants;
import com.dorlera.cashfreesdk.utils.PaymentLogger;
import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;
import com.google.android.apps.nbu.paisa.inapp.client.api.WalletUtils;
import com.google.android.gms.tasks.Task;

import java.security.NoSuchAlgorithmException;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayActivity extends PaymentBaseActivity {

    /**
     * Request code used when launching the Google Pay payment data activity.
     */
    public static final int REQUEST_CODE = 0;
    public PaymentsClient paymentsClient;

    /**
     * Gives the ready-to-pay listener access to the inherited payment type.
     */
    public static CreateOrderApi.PaymentType getPaymentType(GooglePayActivity activity) {
        return activity.paymentType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentType = CreateOrderApi.PaymentType.GPAY;
        setContentView(R.layout.activity_cfupipayment);
        applyOrientation(this, getOrientation());
        // The client must exist before checkReadyToPay and onOrderCreated, which both use it.
        paymentsClient = Wallet.getPaymentsClient();
        // When a payment is already in progress, the readiness check and the order are skipped on
        // creation.
        if(!paymentInProgress)
            checkReadyToPay();

        //send launch event
        analytics.addEvent(PaymentConstants.AnalyticsEvent.GPAY_OPENED);
    }

    /**
     * Checks whether Google Pay can pay with UPI; the listener creates the order when it can.
     */
    public final void checkReadyToPay() {
        JSONObject isReadyToPayJson = new JSONObject();
            try {
                // The readiness request names API version 2.0 and allows UPI as its only payment
                // method.
                isReadyToPayJson.put("apiVersion", 2);
                isReadyToPayJson.put("apiVersionMinor", 0);

                //  Request only the UPI payment method
                JSONArray allowedPaymentMethods = new JSONArray();
                JSONObject upi = new JSONObject();
                upi.put("type", "UPI");
                allowedPaymentMethods.put(upi);

                isReadyToPayJson.put("allowedPaymentMethods", allowedPaymentMethods);

                Task<Boolean> task =
                        paymentsClient.isReadyToPay(this, isReadyToPayJson.toString());
                // The check is asynchronous; the listener calls startPayment or showError once the
                // task completes.
                task.addOnCompleteListener(new GooglePayReadyListener(this));
            } catch (JSONException e) {
                e.printStackTrace();
                showError(e.getMessage(), false);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                showError(e.getMessage(), false);
            }
    }

    @Override
    @SneakyThrows
    public void onOrderCreated(JSONObject resp) throws JSONException {

                // A missing "gpay" key throws JSONException, which ResultRelay turns into a
                // failure.
                String requestJson = resp.getString("gpay");
                // The payment sheet's result comes back through onActivityResult with request code
                // 0.
                paymentsClient.loadPaymentData(this, requestJson, REQUEST_CODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the request code is checked, so any returning result marks the payment as
        // no longer in progress.
        paymentInProgress = false;
        if (requestCode == REQUEST_CODE) {
            // Result codes other than OK, CANCELED and FIRST_USER fall through with no action.
            switch (resultCode) {

                case Activity.RESULT_OK:
                    // The payment data is only logged; the outcome is taken from the server
                    // through verifyPayment.
                    PaymentLogger.logInfo(GooglePayActivity.class.getName(),"Payment RESULT_OK");

                    PaymentLogger.logInfo(GooglePayActivity.class.getName(),"Payment Data "+
                            WalletUtils.getPaymentDataFromIntent(data));
                    verifyPayment();
                    break;
                case Activity.RESULT_CANCELED:
                    PaymentLogger.logInfo(GooglePayActivity.class.getName(),"RESULT_CANCELED");
                    // A cancelled sheet leads to createOrder instead of closing the activity.
                    createOrder();

                    break;
                case Activity.RESULT_FIRST_USER:
                    // A missing errorCode extra defaults to 8, so it is reported as an internal
                    // error.
                    int error_code = data.getIntExtra("errorCode", 8);
                    PaymentLogger.logInfo(GooglePayActivity.class.getName(),"RESULT_FIRST_USER");
                    // Codes 8, 10, 405, 409 and 412 get specific messages; any other code gets the
                    // generic default message.
                    switch(error_code) {
                        case 8:
                            PaymentLogger.logInfo(GooglePayActivity.class.getName(),"INTERNAL_ERROR");
                            showError("GPay Internal error. Unable to process payment.", false);
                            break;
                        case 10:
                            PaymentLogger.logInfo(GooglePayActivity.class.getName(),"DEVELOPER_ERROR");
                            showError("Developer error.", false);
                            break;
                        case 405:
                            PaymentLogger.logInfo(GooglePayActivity.class.getName(),"ERROR_CODE_MERCHANT_ACCOUNT_ERROR");
                            showError("Merchant account error.", false);
                            break;
                        case 409:
                            PaymentLogger.logInfo(GooglePayActivity.class.getName(),"ERROR_CODE_BUYER_ACCOUNT_ERROR");
                            showError("Buyer account error.", false);
                            break;
                        case 412:
                            PaymentLogger.logInfo(GooglePayActivity.class.getName(),"ERROR_CODE_UNSUPPORTED_API_VERSION");
                            showError("Unsupported API version.", false);
                            break;
                        default: PaymentLogger.logInfo(GooglePayActivity.class.getName(),"UNKNOWN_ERROR Status code : "+error_code);showError("Unable to process payment.", false);
                    }
                    break;

            }
        }
    }
}
