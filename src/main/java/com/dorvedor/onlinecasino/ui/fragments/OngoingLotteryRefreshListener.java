/*
 * Acts for the ongoing lottery fragment both as its swipe-to-refresh handler and as the Volley
 * success listener for the lottery list. A pull calls the fragment's refresh. A response dismisses
 * the loading dialog, shows or hides the no-ongoing message, and passes the "ongoing" array to the
 * fragment's parser.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.dorvedor.onlinecasino.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OngoingLotteryRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Response.Listener {
    public final OngoingLotteryFragment lotteryFragment;

    public OngoingLotteryRefreshListener(OngoingLotteryFragment lotteryFragment) {
        this.lotteryFragment = lotteryFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        lotteryFragment.swipeRefresh.setRefreshing(true);
        lotteryFragment.refresh();
        // The spinner is turned off as soon as refresh() returns.
        lotteryFragment.swipeRefresh.setRefreshing(false);
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object rawResponse) {
        JSONObject response = (JSONObject) rawResponse;
        // The dialog is dismissed before parsing, so it closes even when the response is
        // malformed.
        lotteryFragment.loadingDialog.dismiss();
        Log.d("response", response.toString());
        try {
            // A missing "ongoing" key throws here, leaving the message as it was and the parser
            // uncalled.
            JSONArray jsonArray = response.getJSONArray("ongoing");
            // getString on an array returns its JSON text, so "[]" means no lotteries. The parser
            // is still called with the empty array.
            if (TextUtils.equals(response.getString("ongoing"), "[]")) {
                lotteryFragment.noOngoingText.setVisibility(View.VISIBLE);
                lotteryFragment.noOngoingText.setText(lotteryFragment.resources.getString(R.string.no_ongoing_lottery_found_));
            } else {
                lotteryFragment.noOngoingText.setVisibility(View.GONE);
            }
            lotteryFragment.JSON_PARSE_DATA_AFTER_WEBCALL(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
