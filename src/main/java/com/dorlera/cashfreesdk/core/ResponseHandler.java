/*
 * Ends an activity with a payment result. Each map entry is copied into the result intent as a
 * string extra. The result code is RESULT_OK for SUCCESS, INCOMPLETE or PENDING, matched ignoring
 * case, and RESULT_CANCELED for any other status. handleResult substitutes a FAILED result with a
 * fixed message when the response is null or has no txStatus. handleCancel sends only CANCELLED.
 */
package com.dorlera.cashfreesdk.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dorlera.cashfreesdk.utils.PaymentConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ResponseHandler {

	public static void sendResultToCaller(Activity activity, Map<String, String> hashResponse) {
		Intent intent = new Intent();
		intent.putExtra("type", "CashFreeResponse");
		Set<Map.Entry<String, String>> entries = hashResponse.entrySet();
		for (Map.Entry<String, String> entry : entries) {
			intent.putExtra(entry.getKey(), entry.getValue());
		}

		// Example: "pending" gives RESULT_OK, while "FAILED" or "CANCELLED" gives RESULT_CANCELED.
		// txStatus is read directly here.
		if (hashResponse.get("txStatus").equalsIgnoreCase(PaymentConstants.TxStatus.SUCCESS.name())
				|| hashResponse.get("txStatus").equalsIgnoreCase(PaymentConstants.TxStatus.INCOMPLETE.name())
				|| hashResponse.get("txStatus").equalsIgnoreCase(PaymentConstants.TxStatus.PENDING.name())) {
			activity.setResult(Activity.RESULT_OK, intent);
		} else {
			activity.setResult(Activity.RESULT_CANCELED, intent);
		}
		activity.finish();
	}

	public void handleResult(Activity activity, Map<String, String> response) {
		// Only maps that contain txStatus are forwarded, because sendResultToCaller dereferences
		// that value.
		if (response != null && response.containsKey("txStatus")) {
			Log.d("CFResponseHandler", "Payment " + response.get("txStatus"));
			sendResultToCaller(activity, response);
		} else {
			Log.d("CFResponseHandler", "Payment failed");
			Map<String, String> hashResponse = new HashMap<>();
			hashResponse.put("txStatus", PaymentConstants.TxStatus.FAILED.name());
			hashResponse.put("txMsg", "Unable to process your request");
			sendResultToCaller(activity, hashResponse);
		}
	}

	public void handleCancel(Activity activity) {
		Map<String, String> hashResponse = new HashMap<>();
		hashResponse.put("txStatus", PaymentConstants.TxStatus.CANCELLED.name());
		sendResultToCaller(activity, hashResponse);
	}
}
