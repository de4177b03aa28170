/*
 * One checked-change listener class is reused across unrelated screens, and the construction type
 * chooses both the target's class and the behaviour. Types 0 to 3 store the switch state as the
 * save-method flag on the net banking, pay later, UPI or wallet view. Type 4 sends a follow or
 * unfollow request for a game from LudoActivity. Any other type saves the notification switch
 * locally and posts it to a profile endpoint from MeFragment. The target must be of the class its
 * type expects, or the cast throws ClassCastException.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.TextHelpers;
import android.util.Log;
import android.widget.CompoundButton;

import com.android.volley.Request;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.LudoActivity;
import com.dorvedor.onlinecasino.ui.activities.LudoFollowListener;
import com.dorvedor.onlinecasino.ui.activities.LudoJsonRequest;
import com.dorvedor.onlinecasino.ui.activities.SimpleResponseListener;
import com.dorvedor.onlinecasino.ui.fragments.MeFragment;
import com.dorvedor.onlinecasino.ui.fragments.MeFragmentJsonRequest;

import java.util.HashMap;

import org.json.JSONObject;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public final Object target;

    public CheckedChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Starts as "0" and is reused in two places: as the type 4 status when the button reads
        // "Follow", and as the default-case push setting when the switch is unchecked.
        String pushNotification = "0";
        switch (this.type) {
            case 0:
                ((NetBankingView) this.target).saveMethod = isChecked;
                return;
            case 1:
                ((PayLaterView) this.target).saveMethod = isChecked;
                return;
            case 2:
                ((UPIView) this.target).saveMethod = isChecked;
                return;
            case 3:
                ((WalletView) this.target).saveMethod = isChecked;
                return;
            case 4: {
                LudoActivity activity = (LudoActivity) this.target;
                String url = TextHelpers.apiUrl(activity.context, R.string.api, new StringBuilder(), "follow_unfollow_game");
                // The status is "0" when the trimmed button text is exactly "Follow" and "1" for
                // any other text. For example, "Following" gives "1".
                HashMap map = TextHelpers.singleEntryMap("status",
                        !activity.followView.getText().toString().trim().matches("Follow") ? "1" : pushNotification);
                map.put("game_id", activity.gameId);
                map.put("member_id", activity.userDetails.getMemberid());
                // The request goes onto the activity's Volley queue. LudoFollowListener handles
                // the response and the error logger handles failures.
                Request<JSONObject> request = new LudoJsonRequest(activity, url, new JSONObject(map),
                        new LudoFollowListener(activity, 2), new androidx.constraintlayout.core.state.VolleyErrorLogger(27));
                // Response caching is turned off, so a cached reply is never reused for a later
                // toggle.
                request.setShouldCache(false);
                activity.requestQueue.add(request);
                return;
            }
            default: {
                MeFragment fragment = (MeFragment) this.target;
                // The switch state is written to the "Notification" preferences file under
                // "switch" as "on" or "off".
                SharedPreferences.Editor edit = fragment.getActivity().getSharedPreferences("Notification", Context.MODE_PRIVATE).edit();
                if (isChecked) {
                    edit.putString("switch", "on");
                    pushNotification = "1";
                } else {
                    edit.putString("switch", "off");
                }
                String url = TextHelpers.apiUrl(fragment.appContext, R.string.api, new StringBuilder(), "update_myprofile");
                HashMap map = new HashMap<>();
                map.put("member_id", fragment.userDetails.getMemberid());
                map.put("push_noti", pushNotification);
                map.put("submit", "submit_push_noti");
                Log.d("save", new JSONObject(map).toString());
                Request<JSONObject> request = new MeFragmentJsonRequest(fragment, url, new JSONObject(map),
                        new SimpleResponseListener(22), new SimpleResponseListener(23));
                request.setShouldCache(false);
                fragment.requestQueue.add(request);
                // apply writes asynchronously and does not wait for the request, so the local
                // switch state is stored whether or not the server update succeeds.
                edit.apply();
                return;
            }
        }
    }
}
