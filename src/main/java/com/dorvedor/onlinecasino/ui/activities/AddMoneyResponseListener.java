/*
 * Turns the server's JSON verdict on a payment into navigation. Each reply first dismisses the
 * activity's progress dialog. It then opens TransactionSuccessActivity when status equals "true"
 * and TransactionFailActivity otherwise, passing the currency symbol, a transaction id and the
 * amount. The transaction id comes from paymentData, read under "id" for type 0 and under
 * "referenceId" for any other type; that path also logs the raw reply first.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddMoneyResponseListener implements Response.Listener {
    /**
     * 0 reads the id key; every other value takes the referenceId path.
     */
    public final int type;
    public final AddMoneyActivity activity;
    /**
     * Payment details supplied by the caller; only its id fields are read here.
     */
    public final JSONObject paymentData;

    public AddMoneyResponseListener(AddMoneyActivity addMoneyActivity, JSONObject paymentData, int type) {
        this.type = type;
        this.activity = addMoneyActivity;
        this.paymentData = paymentData;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        Intent intent;
        switch (this.type) {
            case 0:
                // Dismissed before parsing, so the dialog closes even when the reply cannot be
                // read.
                activity.progressDialog.dismiss();
                try {
                    // Any status other than exactly "true", such as "false" or "TRUE", leads to
                    // the failure screen; a missing status throws and no screen opens.
                    if (TextUtils.equals(((JSONObject) response).getString("status"), "true")) {
                        intent = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        intent.putExtra("selected", activity.resultCurrencySymbol);
                        intent.putExtra("TID", this.paymentData.getString("id"));
                        intent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                    } else {
                        intent = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                        intent.putExtra("selected", activity.resultCurrencySymbol);
                        intent.putExtra("TID", this.paymentData.getString("id"));
                        intent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                    }
                    // Reached only if every extra was read; a missing id in paymentData skips
                    // navigation entirely.
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                Log.d("cashfree_response", response.toString());
                activity.progressDialog.dismiss();
                try {
                    if (TextUtils.equals(((JSONObject) response).getString("status"), "true")) {
                        Intent successIntent = new Intent(activity.getApplicationContext(), TransactionSuccessActivity.class);
                        successIntent.putExtra("selected", activity.resultCurrencySymbol);
                        // Unlike the failure path below, a missing referenceId here stops the
                        // success screen through the outer catch.
                        successIntent.putExtra("TID", paymentData.getString("referenceId"));
                        successIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(successIntent);
                    } else {
                        Intent failIntent = new Intent(activity.getApplicationContext(), TransactionFailActivity.class);
                        failIntent.putExtra("selected", activity.resultCurrencySymbol);
                        // A missing reference id still opens the failure screen.
                        try {
                            failIntent.putExtra("TID", paymentData.getString("referenceId"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        failIntent.putExtra("TAMOUNT", String.valueOf(activity.amount));
                        activity.startActivity(failIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
