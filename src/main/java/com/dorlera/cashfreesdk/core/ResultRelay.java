/*
 * Routes one API callback to PaymentBaseActivity, and the mode fixed at construction chooses the
 * handling. The same object serves as both the success listener and the error listener. Modes 0
 * and 1 close the progress dialog and finish as CANCELLED. Mode 2 reports a generic failure. Any
 * other mode parses an order-create response.
 */
package com.dorlera.cashfreesdk.core;

import org.json.JSONObject;

import com.dorlera.cashfreesdk.api.orders.ApiErrorListener;
import com.dorlera.cashfreesdk.api.orders.ApiSuccessListener;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

/**
 * Handles API results for the payment activity; the mode selects the handling.
 */
public final class ResultRelay implements ApiSuccessListener, ApiErrorListener {

	public final PaymentBaseActivity paymentActivity;
	// 0: order cancel response, 1: order cancel error, 2: request error, other: order create response
	public final int mode;

	public ResultRelay(PaymentBaseActivity activity, int mode) {
		this.mode = mode;
		this.paymentActivity = activity;
	}

	@Override
	public final void onResult(String msg) {
		switch (mode) {
			case 0: {
				PaymentLogger.logInfo(paymentActivity.logTag, msg);
				paymentActivity.progressDialog.dismiss();
				paymentActivity.handleCancelled();
			}
			break;
			case 1: {
				paymentActivity.progressDialog.dismiss();
				paymentActivity.handleCancelled();
			}
			break;
			case 2: {
				paymentActivity.progressDialog.dismiss();
				paymentActivity.markNotInProgress();
				paymentActivity.showError("Unable to process request.", false);
			}
			break;
			default: {
				PaymentLogger.logInfo(paymentActivity.logTag, "Order Create Resp received");
				paymentActivity.progressDialog.dismiss();
				try {
					JSONObject response = new JSONObject(msg);
					// Example: {"status":"OK","transactionId":"t1","jwtToken":"j"} puts
					// transactionId=t1 and token=j into extras before onOrderCreated runs. Any
					// other status shows the response's message field.
					if (response.get("status").equals("OK")) {
						PaymentLogger.logInfo(paymentActivity.logTag, "Order created successfully");
						paymentActivity.extras.putString("transactionId", response.getString("transactionId"));
						paymentActivity.extras.putString("token", response.getString("jwtToken"));
						paymentActivity.onOrderCreated(response);
					} else {
						PaymentLogger.logInfo(paymentActivity.logTag, "Order creation failed");
						paymentActivity.showError(response.getString("message"), false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					paymentActivity.showError("Unable to process this request", false);
				}
			}
			break;
		}
	}
}
