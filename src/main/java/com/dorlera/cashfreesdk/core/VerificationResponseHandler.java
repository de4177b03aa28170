/*
 * Handles the server's payment verification response by clearing the in-progress flag, then either
 * delivering the response fields to the activity or scheduling another verification attempt. A
 * final status of SUCCESS, FAILURE or FAILED, or a retry count of five or more, ends the loop. Any
 * other status increments retryCount on the shared activity and posts RetryVerificationTask, which
 * calls verifyPayment and so leads back here. Unparsable JSON or a missing txStatus shows an error
 * instead.
 */
package com.dorlera.cashfreesdk.core;

import android.os.Handler;

import com.dorlera.cashfreesdk.api.orders.ApiSuccessListener;
import com.dorlera.cashfreesdk.utils.PaymentConstants;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerificationResponseHandler implements ApiSuccessListener {
    public final PaymentBaseActivity activity;

    public VerificationResponseHandler(PaymentBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String response) {
        PaymentLogger.logInfo(activity.logTag, "On Response payment verification" + response);
        activity.markNotInProgress();
        HashMap<String, String> responseMap = new HashMap<>();
        try {
            JSONObject responseJson = new JSONObject(response);
            // The count check caps polling: with retryCount at 5, a pending status is still
            // delivered to handleResponse as it stands.
            if (responseJson.get("txStatus").equals(PaymentConstants.TxStatus.SUCCESS.name()) || responseJson.get("txStatus").equals(PaymentConstants.TxStatus.FAILURE.name()) || responseJson.get("txStatus").equals(PaymentConstants.TxStatus.FAILED.name()) || activity.retryCount >= 5) {
                Iterator<String> keys = responseJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key != null) {
                        responseJson.get(key);
                        // Every value is stored as its toString form, so nested objects or arrays
                        // arrive as JSON text.
                        responseMap.put(key, responseJson.get(key).toString());
                    }
                }
                // The dialog is dismissed before the result is delivered, so the
                // DialogDismissListener clears progressShowing first.
                activity.progressDialog.dismiss();
                activity.handleResponse(responseMap);
                return;
            }
            activity.retryCount++;
            String tag = activity.logTag;
            StringBuilder message = new StringBuilder("paymentVerification retryCount : ");
            message.append(activity.retryCount);
            PaymentLogger.logInfo(tag, message.toString());
            // The Handler binds to the calling thread's looper, and the retry runs 2500 ms later.
            new Handler().postDelayed(new RetryVerificationTask(this), 2500);
        } catch (JSONException e) {
            e.printStackTrace();
            PaymentLogger.logError(activity.logTag, "onResponse(): Error in verification response JSON");
            activity.showError("Error in payment verification", false);
        }
    }
}
