package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Join button of the selected lottery: while the lottery's status is "register" it registers the
 * member (POST lottery_join); the reply goes to MultiCallbackListener kind 3, which marks the
 * button registered. With any other status the tap does nothing.
 */
public final class LotteryJoinClickListener implements View.OnClickListener {
    public final SelectedLotteryActivity activity;
    public final String status;
    public final String lotteryId;

    public LotteryJoinClickListener(SelectedLotteryActivity activity, String status, String lotteryId) {
        this.activity = activity;
        this.status = status;
        this.lotteryId = lotteryId;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.equals(status, activity.resources.getString(R.string.register))) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("submit", "joinnow");
            body.put("lottery_id", lotteryId);
            body.put("member_id", activity.userLocalStore.getLoggedInUser().getMemberid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loadingDialog.show();
        String url = activity.resources.getString(R.string.api) + "lottery_join";
        BearerAuthJsonRequest request = new BearerAuthJsonRequest(this, url, body, new MultiCallbackListener(this, 3), new ErrorResponseListener(26));
        request.setShouldCache(false);
        Volley.newRequestQueue(activity.getApplicationContext()).add(request);
    }
}
