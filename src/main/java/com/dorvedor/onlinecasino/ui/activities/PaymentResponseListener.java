/*
 * Turns a server's payment-verification reply into the next screen for AddMoneyActivity. Every
 * mode closes the activity's progress dialog and reads status. It opens TransactionSuccessActivity
 * when status equals "true" and TransactionFailActivity otherwise. Both screens get the same three
 * extras: the currency symbol, the transaction id given at construction and the amount as text.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentResponseListener implements Response.Listener {
    /**
     * Modes 0 and 2 handle the reply without logging it. Modes 1 and 3 and every other value log
     * it first under separate tags, with the rest sharing the default branch.
     */
    public final int mode;
    public final AddMoneyActivity activity;
    /**
     * Comes from the caller and is passed on unchanged as TID in both outcomes; no id is read from
     * the reply.
     */
    public final String transactionId;

    public PaymentResponseListener(AddMoneyActivity activity, String transactionId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.transactionId = transactionId;
    }

    @Override
    public final void onResponse(Object response) {
        // A reply that is not a JSONObject throws ClassCastException here, before the dialog is
        // dismissed, leaving it on screen.
        JSONObject object = (JSONObject) response;
        switch (mode) {
            case 0:
                // The dialog closes first, so it is gone even when parsing fails and no screen
                // follows.
                activity.progressDialog.dismiss();
                try {
                    // getString turns a JSON boolean into text, so both "true" and true succeed,
                    // while "TRUE", "1" or false go to the failure screen.
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent successIntent = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        successIntent.putExtra("selected", activity.resultCurrencySymbol);
                        successIntent.putExtra("TID", transactionId);
                        // String.valueOf makes TAMOUNT a String extra whatever type amount has.
                        successIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        // The activity is left running under the started screen; nothing here
                        // finishes it.
                        activity.startActivity(successIntent);
                    } else {
                        Intent failIntent = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                        failIntent.putExtra("selected", activity.resultCurrencySymbol);
                        failIntent.putExtra("TID", transactionId);
                        failIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(failIntent);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                activity.getClass();
                // The reply is logged before status is read, so it is logged in full even when it
                // has no status.
                Log.d("payu resp", object.toString());
                activity.progressDialog.dismiss();
                try {
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent successIntent = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        successIntent.putExtra("selected", activity.resultCurrencySymbol);
                        successIntent.putExtra("TID", transactionId);
                        successIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(successIntent);
                        return;
                    }
                    Intent failIntent = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                    failIntent.putExtra("TID", transactionId);
                    failIntent.putExtra("selected", activity.resultCurrencySymbol);
                    failIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                    activity.startActivity(failIntent);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                activity.progressDialog.dismiss();
                try {
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent successIntent = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        successIntent.putExtra("selected", activity.resultCurrencySymbol);
                        successIntent.putExtra("TID", transactionId);
                        successIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(successIntent);
                    } else {
                        Intent failIntent = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                        failIntent.putExtra("selected", activity.resultCurrencySymbol);
                        failIntent.putExtra("TID", transactionId);
                        failIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(failIntent);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                activity.getClass();
                Log.d("googlepay resp", object.toString());
                activity.progressDialog.dismiss();
                try {
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent successIntent = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        successIntent.putExtra("selected", activity.resultCurrencySymbol);
                        successIntent.putExtra("TID", transactionId);
                        successIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(successIntent);
                        return;
                    }
                    Intent failIntent = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                    failIntent.putExtra("TID", transactionId);
                    failIntent.putExtra("selected", activity.resultCurrencySymbol);
                    failIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                    activity.startActivity(failIntent);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                activity.getClass();
                Log.d("cashfree_response", object.toString());
                activity.progressDialog.dismiss();
                // Declared outside the try so the steps after it can still reach the failure
                // intent.
                Intent failIntent;
                try {
                    if (TextUtils.equals(object.getString("status"), "true")) {
                        Intent successIntent = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        successIntent.putExtra("selected", activity.resultCurrencySymbol);
                        successIntent.putExtra("TID", transactionId);
                        successIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(successIntent);
                        return;
                    }
                    failIntent = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                    failIntent.putExtra("selected", activity.resultCurrencySymbol);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Once the failure intent is built, TID is added in its own try, and TAMOUNT and
                // the start follow outside any try. From here the failure screen is started even
                // if adding TID throws.
                try {
                    failIntent.putExtra("TID", transactionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                failIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                activity.startActivity(failIntent);
                return;
        }
    }
}
