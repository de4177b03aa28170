// Stand-in for PayU Custom Browser SDK (not served): com.payu.custombrowser.util.CBUtil, post data and analytics message helpers.
package com.payu.custombrowser.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CBUtil {
    public CBUtil() {
    }

    /** One analytics event as JSON text. */
    public static String getLogMessage(Context context, String key, String value, String bank, String merchantKey, String txnId, String pageType) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key);
            event.put("value", value);
            event.put("bank", bank == null ? "" : bank);
            event.put("merchant_key", merchantKey == null ? "" : merchantKey);
            event.put("txnid", txnId == null ? "" : txnId);
            event.put("page_type", pageType == null ? "" : pageType);
            event.put("package_name", context != null ? context.getPackageName() : "");
        } catch (JSONException ignored) {
        }
        return event.toString();
    }

    /** The value of key in "k1=v1&k2=v2" post data, or "" when absent. */
    public String getDataFromPostData(String postData, String key) {
        if (postData != null && key != null) {
            for (String pair : postData.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(key))
                    return pair.substring(eq + 1);
            }
        }
        return "";
    }
}
