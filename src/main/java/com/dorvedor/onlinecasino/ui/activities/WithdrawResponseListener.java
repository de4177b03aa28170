package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies of the withdraw screen. Kind 0, the withdraw methods: kept on the screen and listed.
 * Kind 1, a withdraw request: the server's message is shown and a success returns to the wallet.
 */
public final class WithdrawResponseListener implements Response.Listener {
    public final WithdrawMoneyActivity activity;
    public final int kind;

    public WithdrawResponseListener(WithdrawMoneyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Kind 0 only stores and lists the methods. Any other kind is handled as a withdraw request.
     */
    @Override
    public void onResponse(Object response) {
        // The reply must be a JSONObject; any other type fails this cast.
        JSONObject json = (JSONObject) response;
        Log.d("withdraw " + kind, json.toString());
        try {
            if (kind == 0) {
                activity.withdrawMethods = json.getJSONArray("withdraw_method");
                activity.JSON_PARSE_DATA_AFTER_WEBCALL(activity.withdrawMethods);
                return;
            }
            // The message is shown for every request reply. Only a status of exactly "true" goes
            // on to the wallet.
            Toast.makeText(activity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
            if (TextUtils.equals(json.getString("status"), "true")) {
                activity.startActivity(new Intent(activity.getApplicationContext(), MyWalletActivity.class));
                activity.finish();
            }
        } catch (JSONException e) {
            // A missing "withdraw_method", "message" or "status" key only prints a stack trace and
            // the screen stays. A missing "status" still shows the toast first.
            e.printStackTrace();
        }
    }
}
