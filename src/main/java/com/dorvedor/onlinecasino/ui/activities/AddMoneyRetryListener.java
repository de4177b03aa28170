/*
 * Handles Volley callbacks for the add-money screen, with one integer fixed at construction
 * picking the branch in both callbacks. On an error it logs the failure and, only for a timeout,
 * turns caching off on the matching request object held by the activity and adds that same object
 * to the activity's queue again, so each timeout re-sends it. On success it closes the progress
 * dialog, then either starts a payment from the server's ids (type 5) or loads the minimum amount
 * and payment-method list (any other type). All the state it reads or writes lives on the
 * activity.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dorvedor.onlinecasino.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddMoneyRetryListener implements Response.ErrorListener, Response.Listener {
    /**
     * Branch selector for both callbacks. On error, 0–4, 7 and 8 each retry their own request
     * field, while 5, 6, 9 and every other value retry defaultTypeRequest. On success only 5
     * differs from the rest.
     */
    public final int requestType;
    public final AddMoneyActivity activity;

    public AddMoneyRetryListener(AddMoneyActivity addMoneyActivity, int requestType) {
        this.requestType = requestType;
        activity = addMoneyActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (requestType) {
            case 0:
                // Calling getClass() on a null activity throws NullPointerException, so a missing
                // activity fails here before anything is logged or queued.
                activity.getClass();
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                if (volleyError instanceof TimeoutError) {
                    // Volley's queue sends a request with caching off straight to the network
                    // stage. The same Request object is re-added rather than rebuilt.
                    activity.typeZeroRequest.setShouldCache(false);
                    activity.requestQueue.add(activity.typeZeroRequest);
                    return;
                }
                return;
            case 1:
                activity.getClass();
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                if (volleyError instanceof TimeoutError) {
                    activity.typeOneRequest.setShouldCache(false);
                    activity.requestQueue.add(activity.typeOneRequest);
                    return;
                }
                return;
            case 2:
                activity.getClass();
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                if (volleyError instanceof TimeoutError) {
                    activity.typeTwoRequest.setShouldCache(false);
                    activity.requestQueue.add(activity.typeTwoRequest);
                    return;
                }
                return;
            case 3:
                activity.getClass();
                // Types 3 and 7 log the raw body of the server's error reply themselves instead of
                // calling logVolleyError, so an error with no response logs nothing at all.
                NetworkResponse typeThreeResponse = volleyError.networkResponse;
                // A timeout carries no network response
                if (typeThreeResponse != null) {
                    Log.e("**VolleyError", "error".concat(new String(typeThreeResponse.data)));
                }
                if (volleyError instanceof TimeoutError) {
                    activity.typeThreeRequest.setShouldCache(false);
                    activity.requestQueue.add(activity.typeThreeRequest);
                    return;
                }
                return;
            case 4:
                activity.getClass();
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                if (volleyError instanceof TimeoutError) {
                    activity.typeFourRequest.setShouldCache(false);
                    activity.requestQueue.add(activity.typeFourRequest);
                    return;
                }
                return;
            case 5:
            case 9:
            default:
                activity.getClass();
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                if (volleyError instanceof TimeoutError) {
                    activity.defaultTypeRequest.setShouldCache(false);
                    activity.requestQueue.add(activity.defaultTypeRequest);
                    return;
                }
                return;
            case 6:
                activity.getClass();
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                if (volleyError instanceof TimeoutError) {
                    activity.defaultTypeRequest.setShouldCache(false);
                    activity.requestQueue.add(activity.defaultTypeRequest);
                    return;
                }
                return;
            case 7:
                activity.getClass();
                NetworkResponse typeSevenResponse = volleyError.networkResponse;
                // A timeout carries no network response
                if (typeSevenResponse != null) {
                    Log.e("**VolleyError", "error".concat(new String(typeSevenResponse.data)));
                }
                if (volleyError instanceof TimeoutError) {
                    activity.typeSevenRequest.setShouldCache(false);
                    activity.requestQueue.add(activity.typeSevenRequest);
                    return;
                }
                return;
            case 8:
                activity.getClass();
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                if (volleyError instanceof TimeoutError) {
                    activity.typeEightRequest.setShouldCache(false);
                    activity.requestQueue.add(activity.typeEightRequest);
                    return;
                }
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object response) {
        // Assumes a JSONObject reply; any other type throws ClassCastException before any branch
        // runs.
        JSONObject json = (JSONObject) response;
        switch (requestType) {
            case 5:
                activity.getClass();
                Log.d("payu addmoney", json.toString());
                // The dialog is closed before parsing, so it disappears even when a missing key
                // ends the method in the catch.
                activity.progressDialog.dismiss();
                try {
                    // Only the exact string "false" counts as a refusal and shows the server's
                    // message; any other status value goes on to start the payment.
                    if (TextUtils.equals(json.getString("status"), "false")) {
                        Toast.makeText(activity, json.getString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // order_id is stored before transaction_id is read, so a reply with an order
                    // id but no transaction id sets orderId yet never calls startPayuPayment.
                    activity.orderId = json.getString("order_id");
                    activity.startPayuPayment(json.getString("transaction_id"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                activity.getClass();
                Log.d("payme", json.toString());
                activity.progressDialog.dismiss();
                try {
                    // A missing min_addmoney throws before anything is set. A payment value that
                    // is missing or not an array throws after minAddMoney is already set, leaving
                    // paymentArray as it was.
                    activity.minAddMoney = json.getString("min_addmoney");
                    JSONArray payments = json.getJSONArray("payment");
                    // getString on an array returns its JSON text, so an empty list reads as "[]".
                    // For example, payment:[] shows the toast and opens the wallet, while a list
                    // with entries is stored and handed to JSON_PARSE_DATA_AFTER_WEBCALL.
                    if (!TextUtils.equals(json.getString("payment"), "[]")) {
                        activity.paymentArray = payments;
                        activity.JSON_PARSE_DATA_AFTER_WEBCALL(payments);
                        return;
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.payment_method_not_available), Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity.getApplicationContext(), MyWalletActivity.class));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
