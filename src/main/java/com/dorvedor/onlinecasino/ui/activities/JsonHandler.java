package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies to the add-money gateway orders. Kind 1, the Razorpay order, goes to
 * RazorpayOrderListener; kind 3, a Cashfree order token, opens the in-tree SDK. Otherwise a refusal (status "false") shows the server's
 * message. An accepted order goes on to its payment: a PayU transaction id starts the PayU
 * checkout, a payment link opens in the browser; otherwise the message is shown. Errors are
 * logged after the progress closes.
 */
public final class JsonHandler implements Response.Listener, Response.ErrorListener {
    public final AddMoneyHolder holder;
    public final int kind;

    public JsonHandler(AddMoneyHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        // Kind 1 gets no dismissal or status check here; the Razorpay listener handles the raw
        // reply.
        if (kind == 1) {
            // the Razorpay order: its listener opens the checkout for the amount
            new RazorpayOrderListener(holder, (int) holder.activity.amount).onResponse(response);
            return;
        }
        JSONObject json = (JSONObject) response;
        AddMoneyActivity activity = holder.activity;
        Log.d("add money " + kind, json.toString());
        // The progress closes before parsing, so a bad reply does not leave it up.
        activity.progressDialog.dismiss();
        try {
            // The refusal is checked first. A reply without status throws, is logged, and shows
            // nothing.
            if (TextUtils.equals(json.getString("status"), "false")) {
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (kind == 3) {
                activity.startCashfreeSdk(json.getString("order_id"), json.getString("token"));
            } else if (json.has("transaction_id")) {
                // The order id is stored before the checkout starts.
                activity.orderId = json.optString("order_id");
                activity.startPayuPayment(json.getString("transaction_id"));
            } else if (json.has("payment_url")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.getString("payment_url"))));
            } else {
                // optString keeps a reply without message from throwing.
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.activity.progressDialog.dismiss();
        AppHelper.logVolleyError(error, new StringBuilder("error"), "**VolleyError");
    }
}
