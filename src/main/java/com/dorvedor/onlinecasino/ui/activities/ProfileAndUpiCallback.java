/*
 * Serves two unrelated callbacks through one class, with five untyped slots whose meaning depends
 * on the caller. As a Volley listener for MyProfileActivity it reads the server's status and
 * message, and on success rewrites the stored user with five new profile strings. Kind 0 takes a
 * parsed JSONObject; any other kind takes a raw NetworkResponse and also broadcasts a profile
 * reload. As a Cashfree UPI-apps callback it may fetch quick-checkout data and then launches
 * payment on the UI thread.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.persistence.CFUIPersistence;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileAndUpiCallback implements Response.Listener, CFUPIUtil.UPIAppsCallback {
    /**
     * Selects the onResponse branch only: 0 means the result is a JSONObject, any other value
     * means a NetworkResponse; onUPIAppsFetched ignores it.
     */
    public final int kind;

    /**
     * Cast to MyProfileActivity in onResponse and to CashfreeNativeCheckoutActivity in
     * onUPIAppsFetched, so a mismatched pairing throws ClassCastException.
     */
    public final AppCompatActivity activity;

    /**
     * For profile updates these five are Strings placed into CurrentUser's second, fourth, fifth,
     * seventh and eighth constructor arguments; for UPI they are the payment list, PaymentModes,
     * OrderDetails, MerchantInfo and EmiDetails, in that order.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;

    public ProfileAndUpiCallback(AppCompatActivity appCompatActivity, Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.fourthValue = fourth;
        this.fifthValue = fifth;
    }

    @Override
    public void onResponse(Object result) {
        switch (this.kind) {
            case 0: {
                String first = (String) this.firstValue;
                String second = (String) this.secondValue;
                String third = (String) this.thirdValue;
                String fourth = (String) this.fourthValue;
                String fifth = (String) this.fifthValue;
                JSONObject json = (JSONObject) result;
                MyProfileActivity myProfileActivity = (MyProfileActivity) this.activity;
                // The dialog is dismissed before parsing, so a JSONException still clears the
                // spinner, and a "failed" toast says the save was not confirmed.
                myProfileActivity.loadingDialog.dismiss();
                try {
                    // matches takes a regular expression that must cover the whole string, so only
                    // exactly "true" succeeds; "True" or "true " goes to the else branch and shows
                    // the message.
                    if (json.getString("status").matches("true")) {
                        // The message is read before saving, so a success reply missing "message"
                        // throws here and the new profile is never stored.
                        Toast.makeText(myProfileActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                        myProfileActivity.userLocalStore = new UserLocalStore(myProfileActivity.getApplicationContext());
                        CurrentUser loggedInUser = myProfileActivity.userLocalStore.getLoggedInUser();
                        // Member id, password and token come from the previously stored user; only
                        // the five edited fields are replaced.
                        new UserLocalStore(myProfileActivity.getApplicationContext()).storeUserData(new CurrentUser(loggedInUser.getMemberid(), first, loggedInUser.getPassword(), second, third, loggedInUser.getToken(), fourth, fifth));
                    } else {
                        Toast.makeText(myProfileActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(myProfileActivity, myProfileActivity.resources.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;
            }
            default: {
                String first = (String) this.firstValue;
                String second = (String) this.secondValue;
                String third = (String) this.thirdValue;
                String fourth = (String) this.fourthValue;
                String fifth = (String) this.fifthValue;
                NetworkResponse networkResponse = (NetworkResponse) result;
                MyProfileActivity myProfileActivity = (MyProfileActivity) this.activity;
                myProfileActivity.loadingDialog.dismiss();
                try {
                    // new String(byte[]) decodes with the platform default charset.
                    Log.d("update profile", new String(networkResponse.data));
                    JSONObject json = new JSONObject(new String(networkResponse.data));
                    if (json.getString("status").matches("true")) {
                        Toast.makeText(myProfileActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                        myProfileActivity.userLocalStore = new UserLocalStore(myProfileActivity.getApplicationContext());
                        CurrentUser loggedInUser = myProfileActivity.userLocalStore.getLoggedInUser();
                        new UserLocalStore(myProfileActivity.getApplicationContext()).storeUserData(new CurrentUser(loggedInUser.getMemberid(), first, loggedInUser.getPassword(), second, third, loggedInUser.getToken(), fourth, fifth));
                        Intent intent = new Intent();
                        intent.setAction("reloadprofile");
                        // Only this branch broadcasts the reloadprofile action after saving; kind
                        // 0 saves without notifying.
                        myProfileActivity.sendBroadcast(intent);
                    } else {
                        Toast.makeText(myProfileActivity, json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Also reached when the raw body is not valid JSON, in which case nothing is
                    // stored or broadcast.
                    Toast.makeText(myProfileActivity, myProfileActivity.resources.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onUPIAppsFetched(ArrayList upiApps) {
        CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) this.activity;
        boolean quickCheckoutEnabled = cashfreeNativeCheckoutActivity.i0;
        List list = (List) this.firstValue;
        // Quick-checkout data is requested only when the activity's boolean i0 is true and
        // persistence says quick checkout has not yet been shown; the launch below happens either
        // way.
        if (quickCheckoutEnabled && !CFUIPersistence.getInstance().getQuickCheckoutShown()) {
            cashfreeNativeCheckoutActivity.Q.getQuickCheckoutData(list, (PaymentModes) this.secondValue, (OrderDetails) this.thirdValue, upiApps, cashfreeNativeCheckoutActivity);
        }
        PaymentModes paymentModes = (PaymentModes) this.secondValue;
        // runOnUiThread runs the task at once when already on the main thread and otherwise posts
        // it; the task receives the fetched UPI apps along with the other four values.
        cashfreeNativeCheckoutActivity.runOnUiThread(new com.cashfree.pg.ui.hidden.checkout.PaymentLaunchTask(cashfreeNativeCheckoutActivity, (MerchantInfo) this.fourthValue, (OrderDetails) this.thirdValue, list, paymentModes, upiApps, (EmiDetails) this.fifthValue));
    }
}
