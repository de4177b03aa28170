// Stand-in for Razorpay Checkout SDK (not served under the R8 names the tree calls): com.razorpay.q, the SDK's preferences
// (l = editor, i = store the device token list).
package com.razorpay;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

public final class q {
    private q() {
    }

    public static SharedPreferences.Editor l(Context context) {
        return context.getSharedPreferences("rzp_preferences", Context.MODE_PRIVATE).edit();
    }

    public static void i(Context context, JSONArray tokenInfoList) {
        l(context).putString("device_token_info_list", tokenInfoList.toString()).apply();
    }
}
