package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server's verification reply for each payment gateway and opens the success or fail
 * screen with the chosen method, transaction id and amount.
 */
public final class PaymentResponseListener implements Response.Listener {
    public final int mode;
    public final AddMoneyActivity activity;
    public final String transactionId;

    public PaymentResponseListener(AddMoneyActivity activity, String transactionId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.transactionId = transactionId;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        switch (mode) {
            case 0:
                // The progress dialog is dismissed before parsing so it closes even when the JSON
                // is malformed.
                activity.progressDialog.dismiss();
                try {
                    // Only the exact string "true" counts as success; any other status goes to the
                    // fail screen, and a missing status throws and leaves the user on the current
                    // screen with the progress dialog already closed.
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent intent = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        intent.putExtra("selected", activity.resultCurrencySymbol);
                        intent.putExtra("TID", transactionId);
                        intent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                        intent2.putExtra("selected", activity.resultCurrencySymbol);
                        intent2.putExtra("TID", transactionId);
                        intent2.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(intent2);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                activity.getClass();
                Log.d("payu resp", object.toString());
                activity.progressDialog.dismiss();
                try {
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent intent3 = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        intent3.putExtra("selected", activity.resultCurrencySymbol);
                        intent3.putExtra("TID", transactionId);
                        intent3.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(intent3);
                        return;
                    }
                    Intent intent4 = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                    intent4.putExtra("TID", transactionId);
                    intent4.putExtra("selected", activity.resultCurrencySymbol);
                    intent4.putExtra("TAMOUNT", String.valueOf(activity.amount));
                    activity.startActivity(intent4);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                activity.progressDialog.dismiss();
                try {
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent intent5 = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        intent5.putExtra("selected", activity.resultCurrencySymbol);
                        intent5.putExtra("TID", transactionId);
                        intent5.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(intent5);
                    } else {
                        Intent intent6 = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                        intent6.putExtra("selected", activity.resultCurrencySymbol);
                        intent6.putExtra("TID", transactionId);
                        intent6.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(intent6);
                    }
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                activity.getClass();
                Log.d("googlepay resp", object.toString());
                activity.progressDialog.dismiss();
                try {
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent intent7 = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        intent7.putExtra("selected", activity.resultCurrencySymbol);
                        intent7.putExtra("TID", transactionId);
                        intent7.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(intent7);
                        return;
                    }
                    Intent intent8 = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                    intent8.putExtra("TID", transactionId);
                    intent8.putExtra("selected", activity.resultCurrencySymbol);
                    intent8.putExtra("TAMOUNT", String.valueOf(activity.amount));
                    activity.startActivity(intent8);
                    return;
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                activity.getClass();
                Log.d("cashfree_response", object.toString());
                activity.progressDialog.dismiss();
                Intent intent10;
                try {
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent intent9 = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        intent9.putExtra("selected", activity.resultCurrencySymbol);
                        intent9.putExtra("TID", transactionId);
                        intent9.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(intent9);
                        return;
                    }
                    intent10 = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                    intent10.putExtra("selected", activity.resultCurrencySymbol);
                } catch (JSONException e5) {
                    e5.printStackTrace();
                    return;
                }
                try {
                    intent10.putExtra("TID", transactionId);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                intent10.putExtra("TAMOUNT", String.valueOf(activity.amount));
                activity.startActivity(intent10);
                return;
        }
    }
}
