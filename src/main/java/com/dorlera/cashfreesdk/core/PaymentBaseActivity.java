/*
 * Abstract activity that drives one payment. startPayment shows a progress dialog and asks the
 * server to create an order. The order-create relay stores the returned transaction id and token
 * in extras and calls the subclass's onOrderCreated, and verifyPayment later checks the order's
 * status. handleResponse finishes for SUCCESS, FAILURE or FAILED and otherwise cancels the order.
 * Both the cancel response and the cancel error end in handleCancelled with a CANCELLED result.
 * Every outcome leaves through finishWithResult with RESULT_OK, so outcomes differ only in the
 * txStatus extra.
 */
package com.dorlera.cashfreesdk.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dorlera.cashfreesdk.api.orders.CancelOrderApi;
import com.dorlera.cashfreesdk.api.orders.CreateOrderApi;
import com.dorlera.cashfreesdk.api.orders.CreateOrderApi.PaymentType;
import com.dorlera.cashfreesdk.api.orders.VerifyOrderApi;
import com.dorlera.cashfreesdk.utils.PaymentConstants.TxStatus;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * base activity class for payment.
 * Currently it contains functionality for payment flow.
 */
public abstract class PaymentBaseActivity extends PaymentActivity {

    /**
     * Mode 2 closes the progress dialog, clears paymentInProgress and reports a generic failure.
     * It serves as the error listener for both the verify and the create-order requests.
     */
    public final ResultRelay verifyErrorListener = new ResultRelay(this, 2);
    public final VerificationResponseHandler verifySuccessListener = new VerificationResponseHandler(this);
    /**
     * Mode 3 falls into ResultRelay's default branch, which parses the order-create response.
     */
    public final ResultRelay orderCreateListener = new ResultRelay(this, 3);
    protected final String logTag = this.getClass().getName();
    /**
     * Set true by showProgress; verifyPayment reads it so that it does not open a second progress
     * dialog over an existing one.
     */
    protected boolean progressShowing;
    public int retryCount;
    protected PaymentType paymentType;
    /**
     * Holds the latest dialog from showProgress; each call replaces the reference, so onStop and
     * the relays only dismiss the newest one.
     */
    protected ProgressDialog progressDialog;
    /**
     * Set by startPayment and verifyPayment, cleared by markNotInProgress, and saved under
     * PAYMENT_IN_PROGRESS when the instance state is saved.
     */
    protected boolean paymentInProgress;

    public static void applyOrientation(AppCompatActivity activity, int orientation) {
        // getSupportActionBar returns null when the theme has no action bar, and requireNonNull
        // then throws. The catch only logs, so the orientation below is still applied: 0 gives
        // portrait, anything else gives landscape.
        try {
            Objects.requireNonNull(activity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            PaymentLogger.logInfo(activity.getClass().getName(), "Action bar not available");
        }

        if (orientation == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * @param title   progress dialog title
     * @param message progress dialog message
     */
    public void showProgress(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressShowing = true;
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(new DialogDismissListener(this));
        progressDialog.show();
    }

    @Override
    public String getStage() {
        // Reads the stage from the persisted settings, not the launch extras, with PROD as the
        // default; toString accepts whatever type was stored.
        return settings.get("stage", "PROD").toString();
    }

    /**
     * cancel the order
     */
    public void createOrder() {
        showProgress("", "Please wait...");
        // Sends the order cancel request. Mode 0 handles the response and mode 1 the error, and
        // both dismiss this progress dialog and end in handleCancelled.
        new CancelOrderApi().cancelOrder(this, getStage(), paymentType, extras, new ResultRelay(this, 0), new ResultRelay(this, 1));
    }

    /**
     * error handle for order cancel
     *
     */
    public void handleCancelled() {
        logEvent(TxStatus.CANCELLED.name());
        PaymentLogger.logInfo(logTag, "message = Unable to process payment.");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("txStatus", TxStatus.CANCELLED.toString());
        // Only txStatus=CANCELLED is returned; no txMsg is added.
        finishWithResult(this, paramMap);
    }

    public void markNotInProgress() {
        paymentInProgress = false;
    }

    /**
     * Sets up the action bar (up arrow) and the orientation from settings.
     */
    public void initViews() {
        applyOrientation(this, getOrientation());
    }

    public abstract void onOrderCreated(JSONObject transactionToken) throws JSONException;

    public void verifyPayment() {
        PaymentLogger.logInfo(logTag, "verifying Payment ....");
        paymentInProgress = true;
        // Example: after startPayment the flag is already true, so its "Initiating Payment" dialog
        // stays and no "Checking" dialog is added.
        if (!progressShowing) {
            showProgress("Checking", "Please wait while we check the status of your payment.");
        }
        // A success goes to VerificationResponseHandler and an error to the shared mode-2 relay.
        new VerifyOrderApi().verifyOrder(this, getStage(), paymentType, extras, verifySuccessListener, verifyErrorListener);
    }

    @Override
    public void onBackPressed() {
        // With confirmation on, "Yes" runs BackDialogListener, which does the same as the else
        // branch below; "No" only closes the dialog.
        if (isConfirmOnExit()) {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Exiting payment")
                    .setMessage("Are you sure you want to exit payment?")
                    .setPositiveButton("Yes", new BackDialogListener(this))
                    .setNegativeButton("No", null)
                    .show();
        } else {
            PaymentLogger.logInfo(logTag, "onBackPressed");
            createOrder();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("PAYMENT_IN_PROGRESS", paymentInProgress);
        // Copies every extra into the saved state, including the transactionId and token added
        // after the order was created.
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a dialog that is still showing is dismissed, so a stopped activity leaves no
        // progress dialog on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * return failure response to caller
     *
     * @param msg       return msg
     * @param statusBar show a toast or not
     */
    public void showError(String msg, boolean statusBar) {
        Map<String, String> failure = new HashMap<>();
        failure.put("txMsg", msg);
        failure.put("txStatus", "FAILED");
        PaymentLogger.logInfo(logTag, "failureResponse = " + msg);
        // When true, a short "Payment failed." toast is shown before the result is returned.
        if (statusBar) {
            showToast(this, "Payment failed.");
        }
        handleResponse(failure);
    }

    /**
     * return payment response to caller
     */
    public void handleResponse(Map<String, String> responseDecoded) {
        // Example: txStatus "success" or "Failed" matches case-insensitively and finishes.
        // "PENDING" or a missing txStatus falls to createOrder, which cancels the order, and the
        // result then comes back as CANCELLED.
        if (responseDecoded.containsKey("txStatus")) {
            if (responseDecoded.get("txStatus").equalsIgnoreCase(TxStatus.SUCCESS.name())
                    || responseDecoded.get("txStatus").equalsIgnoreCase(TxStatus.FAILURE.name())
                    || responseDecoded.get("txStatus").equalsIgnoreCase(TxStatus.FAILED.name())) {
                logEvent(responseDecoded.get("txStatus"));
                finishWithResult(this, responseDecoded);
            } else {
                // pending case: order cancel if open.
                createOrder();
            }
        } else {
            // pending case: order cancel if open.
            createOrder();
        }
    }

    /**
     * @param context   application context for toast message
     * @param toastText message string
     */
    public void showToast(Context context, String toastText) {
        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param paymentRequest payment type to start
     */
    public void startPayment(PaymentType paymentRequest) {
        // paymentInProgress is set before the request goes out, so a state save during the call
        // records the payment as running.
        showProgress("Initiating Payment", "Please wait...");
        paymentInProgress = true;
        // Only the argument is sent; the subclasses set the field paymentType before this call.
        new CreateOrderApi().createOrder(this, getStage(), paymentRequest, extras, orderCreateListener, verifyErrorListener);
    }

    @Override
    public int getOrientation() {
        return (Integer) settings.get("orientation", DEFAULT_FLAG);
    }

    @Override
    public boolean isConfirmOnExit() {
        return (Boolean) settings.get("confirmOnExit", Boolean.TRUE);
    }

    /**
     * returns failure response for payment
     *
     * @param errorMsg error message
     */
    public static void finishWithFailure(Activity activity, String errorMsg) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("txStatus", TxStatus.FAILED.name());
        paramMap.put("txMsg", errorMsg);
        finishWithResult(activity, paramMap);
    }

    /**
     * returns payment response
     */
    public static void finishWithResult(Activity activity, Map<String, String> responseMap) {
        // Every map entry becomes a string extra next to the fixed "type" extra.
        Intent data = new Intent();
        data.putExtra("type", "CashFreeResponse");
        for (Map.Entry<String, String> entry : responseMap.entrySet()) {
            data.putExtra(entry.getKey(), entry.getValue());
        }
        // The code is RESULT_OK even for FAILED or CANCELLED, unlike ResponseHandler, which
        // returns RESULT_CANCELED for those statuses.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
