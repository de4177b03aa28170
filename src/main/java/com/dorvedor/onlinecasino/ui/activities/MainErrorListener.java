package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public final class MainErrorListener implements Response.ErrorListener {
    /**
     * Set once at construction and read on every error; values 0 to 28 pick a listed handler, and
     * anything else falls to the default branch.
     */
    public final int errorType;

    public MainErrorListener(int errorType) {
        this.errorType = errorType;
    }

    /**
     * Volley calls this on the main thread by default when a request fails, so each handler should
     * stay short.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        // Some codes share a handler: 2, 3 and 4 all go to handleMainActivityError, and 13 and 14
        // both go to handleUpdateMyProfileError.
        switch (errorType) {
            case 0:
                handleLudoLeaderBoardError(error);
                break;
            case 1:
                handleLudoNotificationError(error);
                break;
            case 2:
                handleMainActivityError(error);
                break;
            case 3:
                handleMainActivityError(error);
                break;
            case 4:
                handleMainActivityError(error);
                break;
            case 5:
                handleMainActivityRequestError(error);
                break;
            case 6:
                handleJackpotActivityError(error);
                break;
            case 7:
                handleJackpotTransactionHistoryActivityError(error);
                break;
            case 8:
                handleMyOrderActivityError(error);
                break;
            case 9:
                handleMyProfileActivityError(error);
                break;
            case 10:
                handleMyContestFragmentError(error);
                break;
            case 11:
                handleMyWalletActivityError(error);
                break;
            case 12:
                handleSaveMyContestError(error);
                break;
            case 13:
                handleUpdateMyProfileError(error);
                break;
            case 14:
                handleUpdateMyProfileError(error);
                break;
            case 15:
                handleMyReferralEarnActivityError(error);
                break;
            case 16:
                handleMyReferralsActivityError(error);
                break;
            case 17:
                handleMyRewardedActivityError(error);
                break;
            case 18:
                handleMyWalletRequestError(error);
                break;
            case 19:
                handleMyWalletTransactionError(error);
                break;
            case 20:
                handleOneRupeeActivityError(error);
                break;
            case 21:
                handleProductOrderActivityError(error);
                break;
            case 22:
                handleProfileActivityError(error);
                break;
            case 23:
                handleReferandEarnActivityError(error);
                break;
            case 24:
                handleSelectMatchPositionActivityError(error);
                break;
            case 25:
                handleSelectedGameActivityError(error);
                break;
            case 26:
                handleSelectedLanguageActivityError(error);
                break;
            case 27:
                handleJoinMyContestError(error);
                break;
            case 28:
                handleSelectedMatchResultActivityError(error);
                break;
            // Catches every code above 28 and every negative one; for example, errorType 40 and
            // errorType -1 both end in handleSelectedMatchActivityError.
            default:
                handleSelectedMatchActivityError(error);
                break;
        }
    }

    /**
     * Builds a fresh "error" builder on each call, so no text carries over between failures, then
     * passes it, the error and the "**VolleyError" tag to AppHelper.logVolleyError.
     */
    private void handleLudoLeaderBoardError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    /**
     * Same steps as handleLudoLeaderBoardError, but as a separate method, so changing one does not
     * change the other.
     */
    private void handleLudoNotificationError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    /**
     * Logs only the error message through VolleyLog; the response body is never read, so codes 2
     * to 4 record no server-side details.
     */
    private void handleMainActivityError(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
    }

    private void handleMainActivityRequestError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    /**
     * Code 6 uses the shared AppHelper logging with the "**VolleyError" tag.
     */
    private void handleJackpotActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleJackpotTransactionHistoryActivityError(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        // networkResponse is null when no HTTP response came back, so both it and its data are
        // checked before the body is decoded.
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            // Decodes the raw body bytes with the platform default charset, which is UTF-8 on
            // Android.
            Log.d("erorostring ", new String(response.data));
        }
    }

    private void handleMyOrderActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    /**
     * Same two steps as the jackpot history handler: the message first, then the body when one is
     * present.
     */
    private void handleMyProfileActivityError(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            Log.d("erorostring ", new String(response.data));
        }
    }

    private void handleMyContestFragmentError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleMyWalletActivityError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // Unlike the other handlers, this one does not check response.data; when no response
        // arrived, the conditional yields null, and string concatenation appends it as the text
        // "null".
        Log.d("error", error.toString() + (response != null ? response.data : null));
    }

    /**
     * Logs the message only, like handleMainActivityError, and is used for code 12.
     */
    private void handleSaveMyContestError(VolleyError error) {
        VolleyLog.e("Error: ", error.getMessage());
    }

    /**
     * Serves both code 13 and code 14.
     */
    private void handleUpdateMyProfileError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    /**
     * Codes 15 to 18 and 20 to 28 all reach this same AppHelper call with the "**VolleyError" tag,
     * each through its own method.
     */
    private void handleMyReferralEarnActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleMyReferralsActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleMyRewardedActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleMyWalletRequestError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    /**
     * Uses the tag "VolleyError" with no leading asterisks, so a log filter on "**VolleyError"
     * will not match code 19.
     */
    private void handleMyWalletTransactionError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "VolleyError");
    }

    private void handleOneRupeeActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleProductOrderActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleProfileActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleReferandEarnActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleSelectMatchPositionActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleSelectedGameActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleSelectedLanguageActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleJoinMyContestError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    private void handleSelectedMatchResultActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }

    /**
     * Reached through the default branch, so it also handles every code that has no case of its
     * own.
     */
    private void handleSelectedMatchActivityError(VolleyError error) {
        StringBuilder logMessage = new StringBuilder("error");
        AppHelper.logVolleyError(error, logMessage, "**VolleyError");
    }
}
