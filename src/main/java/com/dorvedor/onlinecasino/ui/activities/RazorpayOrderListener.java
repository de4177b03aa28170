/*
 * Handles the reply to an add-money order request: it closes the progress dialog, then either
 * shows the server message or stores the receipt and starts a Razorpay payment.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class RazorpayOrderListener implements Response.Listener {
    public final AddMoneyHolder holder;
    public final int amount;

    public RazorpayOrderListener(AddMoneyHolder addMoneyHolder, int amount) {
        this.holder = addMoneyHolder;
        this.amount = amount;
    }

    @Override
    public final void onResponse(Object result) {
        JSONObject json = (JSONObject) result;
        Log.d("addmoney", json.toString());
        AddMoneyActivity addMoneyActivity = holder.activity;
        addMoneyActivity.progressDialog.dismiss();
        try {
            // TextUtils.equals is exact, so only "false" shows the message; "False" or any other
            // value proceeds to payment.
            if (TextUtils.equals(json.getString("status"), "false")) {
                Toast.makeText(addMoneyActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                addMoneyActivity.receipt = json.getString("receipt");
                addMoneyActivity.startRazorpayPayment(json.getString("key_id"), json.getString("order_id"), json.getString("currency"), String.valueOf(amount));
            }
        } catch (JSONException e) {
            // A missing key only prints a stack trace; if the key is one read after receipt,
            // receipt stays set and no payment starts.
            e.printStackTrace();
        }
    }
}
