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

    public PaystackTransactionCallback(AddMoneyActivity addMoneyActivity) {
        this.activity = addMoneyActivity;
    }

    @Override // co.paystack.android.Paystack.TransactionCallback
    public final void beforeValidate(Transaction transaction) {
        Log.d("beforevalidate", transaction.getReference());
    }

    @Override // co.paystack.android.Paystack.TransactionCallback
    public final void onError(Throwable th, Transaction transaction) {
        AddMoneyActivity addMoneyActivity = this.activity;
        addMoneyActivity.progressDialog.dismiss();
        Intent intent = new Intent(addMoneyActivity.getApplicationContext(), TransactionFailActivity.class);
        intent.putExtra("TID", transaction.getReference());
        intent.putExtra("TAMOUNT", String.valueOf(addMoneyActivity.amount));
        addMoneyActivity.startActivity(intent);
    }

    @Override // co.paystack.android.Paystack.TransactionCallback
    public final void onSuccess(Transaction transaction) {
        Log.d("transaction", transaction.toString());
        AddMoneyActivity addMoneyActivity = this.activity;
        addMoneyActivity.requestQueue.stop();
        StringBuilder builder = android.support.v4.media.p.s(addMoneyActivity.requestQueue = Volley.newRequestQueue(addMoneyActivity.getApplicationContext()));
        String s = android.support.v4.media.p.g(addMoneyActivity.context, R.string.api, builder, "paystack_response");
        HashMap hashMap = new HashMap();
        hashMap.put("reference", transaction.getReference());
        hashMap.put("amount", addMoneyActivity.amount);
        Log.d("paystack resposne data", new JSONObject(hashMap).toString());
        PaystackResponseRequest paystackResponseRequest = new PaystackResponseRequest(this, s, new JSONObject(hashMap), new com.cashfree.pg.image_caching.SharedCallback(3, this, transaction), new androidx.browser.trusted.a(this, 11));
        addMoneyActivity.request = paystackResponseRequest;
        paystackResponseRequest.setShouldCache(false);
        addMoneyActivity.requestQueue.add(addMoneyActivity.request);
    }
}
