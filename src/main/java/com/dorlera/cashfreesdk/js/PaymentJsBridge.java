/*
 * Receives the payment result from page JavaScript as a JSON string. It flattens the top-level
 * keys into a string map and hands that map to the listener.
 */
package com.dorlera.cashfreesdk.js;

import android.webkit.JavascriptInterface;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentJsBridge {

	public final ActionUiListener callback;

	public PaymentJsBridge(ActionUiListener callback) {
		this.callback = callback;
	}

	/**
	 * payment callback function
	 */
	@JavascriptInterface
	public void paymentResponse(String txStatus) {
		Map<String, String> response = new HashMap<>();

		try {
			JSONObject data = new JSONObject(txStatus);
			Iterator<String> iterator = data.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				if (key != null) {
					// Non-string values become their toString text; for example, {"amount":10}
					// gives "10", and a nested object gives its JSON text.
					response.put(key, data.get(key).toString());
				}
			}
		} catch (JSONException e) {
			// Invalid JSON leaves the map empty, and the empty map is still passed to the
			// listener.
			PaymentLogger.logError("CFJSInterface", e.toString());
		}

		callback.handlePaymentResult(response);
	}
}
