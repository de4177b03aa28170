package com.dorvedor.onlinecasino.ui.adapters;

import android.util.Log;
import android.view.View;

import com.cashfree.pg.image_caching.SharedCallback;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.models.LotteryData;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The register button of a lottery row: joins the signed-in member to the lottery (POST
 * lottery_join). The reply goes to SharedCallback kind 10, which shows the message and marks
 * the row registered.
 */
public final class LotteryJoinListener implements View.OnClickListener {
    public final LotteryAdapter adapter;
    public final LotteryData lottery;
    public final LotteryAdapter.MyViewHolder holder;

    public LotteryJoinListener(LotteryAdapter adapter, LotteryData lottery, LotteryAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.lottery = lottery;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The member is read at tap time, so the id sent is whoever is signed in then.
        CurrentUser user = new UserLocalStore(adapter.context).getLoggedInUser();
        JSONObject body = new JSONObject();
        try {
            body.put("submit", "joinnow");
            body.put("lottery_id", lottery.getlId());
            body.put("member_id", user.getMemberid());
        } catch (JSONException e) {
            // A failed put is only logged. The request still goes out with the keys already added.
            e.printStackTrace();
        }
        // Only the error handler dismisses the dialog here; on a reply it is left to
        // SharedCallback.
        adapter.loadingDialog.show();
        AdapterRequests.post(adapter.context, "lottery_join", body, new SharedCallback(10, this, holder), error -> {
            adapter.loadingDialog.dismiss();
            Log.e("**VolleyError", "error" + error.getMessage());
        });
    }
}
