package com.dorvedor.onlinecasino.ui.fragments;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the earn tab's requests: the web config's share_description becomes the text the
 * share button sends (with the referral code added there); the member's balance is shown.
 */
public final class EarnResponseListener implements Response.Listener {
    public final EarnFragment fragment;
    public final int kind;

    public EarnResponseListener(EarnFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // kind only tags this log line; what gets updated depends on the keys in the reply.
        Log.d("earn " + kind, json.toString());
        try {
            if (json.has("web_config")) {
                // web_config is read as a string and parsed again, which works whether it arrives
                // as a nested object or as JSON text.
                JSONObject webConfig = new JSONObject(json.getString("web_config"));
                fragment.shareText = webConfig.getString("share_description");
            }
            if (json.has("member")) {
                JSONObject member = new JSONObject(json.getString("member"));
                // A value that is not a number throws NumberFormatException, which the
                // JSONException catch does not take.
                double total = Double.parseDouble(member.getString("wallet_balance")) + Double.parseDouble(member.getString("join_money"));
                // Whole totals drop the decimals; for example, 10.5 + 4.5 shows "15" and 10.25 +
                // 0.5 shows "10.75". The format uses the default locale, so the decimal separator
                // can be a comma.
                fragment.balanceText.setText(total == Math.rint(total) ? String.valueOf((long) total) : String.format("%.2f", total));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
