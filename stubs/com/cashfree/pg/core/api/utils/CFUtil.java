// Stand-in for the Cashfree PG SDK (not served): CFUtil, the SDK's error replies.
package com.cashfree.pg.core.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CFUtil {
    public static JSONObject getCancelledResponse() {
        JSONObject response = new JSONObject();
        try {
            response.put("status", "FAILED");
            response.put("code", "action_cancelled");
            response.put("message", "payment cancelled by user");
        } catch (JSONException ignored) {
        }
        return response;
    }

    public static CFErrorResponse getResponseFromError(JSONObject error) {
        return new CFErrorResponse(error.optString("code"), error.optString("message"));
    }
}
