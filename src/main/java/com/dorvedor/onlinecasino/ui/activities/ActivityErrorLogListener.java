/*
 * Logs failed Volley requests and reads the status of successful ones, with one class able to
 * serve as both error and response listener. The type fixed at construction picks the log format
 * in onErrorResponse. Most values, and any value outside 0 to 28, go through
 * AppHelper.logVolleyError with tag "**VolleyError" and a message of "error" followed directly by
 * the error's message; only 8, 9, 20 and 28 differ. The instance holds no other state.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityErrorLogListener implements Response.ErrorListener, Response.Listener {
    /**
     * Selects the branch in onErrorResponse; it has no effect on onResponse.
     */
    public final int type;

    public ActivityErrorLogListener(int type) {
        this.type = type;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.type) {
            case 0:
                // With an error message of "timeout" this logs "errortimeout" under tag
                // "**VolleyError", since no separator is inserted.
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 1:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 2:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 3:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 4:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 5:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 6:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 7:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 8:
                // Logs the whole error's toString under the plain tag "error" instead of its
                // message.
                Log.e("error", volleyError.toString());
                break;
            case 9:
                // Same message as the common case, but the tag lacks the two leading asterisks.
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "VolleyError");
                break;
            case 10:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 11:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 12:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 13:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 14:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 15:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 16:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 17:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 18:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 19:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 20:
                // The network time goes into the tag: an error taking 1500 ms gives tag "error
                // 1500", with the error's toString as the message.
                Log.e("error " + String.valueOf(volleyError.getNetworkTimeMs()), String.valueOf(volleyError));
                break;
            case 21:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            // Type 22 shares this branch with every unlisted value, including negatives and
            // anything above 28.
            case 22:
            default:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 23:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 24:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 25:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 26:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 27:
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "**VolleyError");
                break;
            case 28:
                // Like type 9, this uses the tag without asterisks.
                AppHelper.logVolleyError(volleyError, new StringBuilder("error"), "VolleyError");
                break;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // Reads the status field of the JSON reply; a reply without it raises JSONException, which
        // is caught and printed, so nothing reaches the caller.
        try {
            ((JSONObject) response).getString("status").matches("true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
