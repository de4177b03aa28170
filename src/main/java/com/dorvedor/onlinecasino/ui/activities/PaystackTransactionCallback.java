/*
 * Receives Paystack's outcome for a charge started on AddMoneyActivity. A failure closes the
 * progress dialog and opens TransactionFailActivity with the transaction reference and amount. A
 * success posts the reference and amount to the paystack_response endpoint through a fresh Volley
 * queue. The activity's amount, progressDialog, requestQueue and request fields are shared with
 * this callback.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.util.Log;

import co.paystack.android.Paystack;
import co.paystack.android.Transaction;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;

import java.util.HashMap;

import org.json.JSONObject;

public final class PaystackTransactionCallback implements Paystack.TransactionCallback {

    public final AddMoneyActivity activity;

    public PaystackTransactionCallback(AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override // co.paystack.android.Paystack.TransactionCallback
    public final void beforeValidate(Transaction transaction) {
        Log.d("beforevalidate", transaction.getReference());
    }

    @Override // co.paystack.android.Paystack.TransactionCallback
    public final void onError(Throwable error, Transaction transaction) {
        activity.progressDialog.dismiss();
        Intent intent = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
        intent.putExtra("TID", transaction.getReference());
        // The amount is passed as a String extra, not as a number.
        intent.putExtra("TAMOUNT", String.valueOf(activity.amount));
        activity.startActivity(intent);
    }

    @Override // co.paystack.android.Paystack.TransactionCallback
    public final void onSuccess(Transaction transaction) {
        Log.d("transaction", transaction.toString());
        // The old queue is stopped before a new one replaces it in activity.requestQueue, so later
        // requests from the activity go to the new queue.
        activity.requestQueue.stop();
        StringBuilder builder = android.support.v4.media.TextHelpers.newBuilder(activity.requestQueue = Volley.newRequestQueue(activity.getApplicationContext()));
        String url = android.support.v4.media.TextHelpers.apiUrl(activity.context, R.string.api, builder, "paystack_response");
        HashMap body = new HashMap();
        body.put("reference", transaction.getReference());
        body.put("amount", activity.amount);
        Log.d("paystack resposne data", new JSONObject(body).toString());
        PaystackResponseRequest paystackResponseRequest = new PaystackResponseRequest(this, url, new JSONObject(body), new com.cashfree.pg.image_caching.SharedCallback(3, this, transaction), new androidx.browser.trusted.a(this, 11));
        activity.request = paystackResponseRequest;
        // Caching is turned off so Volley never answers the payment report from its cache.
        paystackResponseRequest.setShouldCache(false);
        activity.requestQueue.add(activity.request);
    }
}
