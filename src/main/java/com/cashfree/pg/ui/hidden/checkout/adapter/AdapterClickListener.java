/*
 * Handles clicks for several unrelated screens in one listener class, choosing the behaviour from
 * the integer type fixed at construction. The owner, item and holder fields are untyped, and each
 * branch casts them to the classes it expects, so whoever builds the listener must pass objects
 * that match the type. Branches either hand work to methods on the owner (EMI and UPI payment,
 * Ludo dialogs, top-player parsing) or do it in place: opening the lottery screen, or validating
 * player names and posting a join-match request. The join branch writes its results back into
 * fields of the JoiningMatch activity, including its request queue, so that activity's state
 * changes with each attempt.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.media.TextHelpers;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EMIView;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.LotteryData;
import com.dorvedor.onlinecasino.models.LudoLivematchData;
import com.dorvedor.onlinecasino.ui.activities.JoinMatchListener;
import com.dorvedor.onlinecasino.ui.activities.JoinMatchRequest;
import com.dorvedor.onlinecasino.ui.activities.JoiningMatch;
import com.dorvedor.onlinecasino.ui.activities.SelectedLotteryActivity;
import com.dorvedor.onlinecasino.ui.activities.TopPlayerActivity;
import com.dorvedor.onlinecasino.ui.adapters.LotteryAdapter;
import com.dorvedor.onlinecasino.ui.adapters.LudoLivematchAdapter;
import com.dorvedor.onlinecasino.ui.adapters.LudoMychallengelistAdapter;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.material.card.MaterialCardView;

import java.util.AbstractMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: values 0 to 5 each have their own case, and every other value
     * falls into the default Ludo challenge-list branch.
     */
    public final int type;

    /**
     * Object whose state the click reads or changes; depending on type it is an adapter, a UPIView
     * or an activity.
     */
    public final Object owner;

    /**
     * The roles follow the branch, not the name: in type 0 this is the CardFormViewHolder while
     * holder carries the Scheme, and in the default branch this is the row's view holder while
     * holder carries the challenge data.
     */
    public final Object item;

    public final Object holder;

    /**
     * Nothing is checked here; a type paired with objects of the wrong classes fails only when
     * clicked, with a ClassCastException from the casts in onClick.
     */
    public AdapterClickListener(Object owner, Object item, Object holder, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // The month count of the tapped Scheme and the entered card form go to the
                // adapter, which builds the payment object handed to the EMI pay callback.
                EMIDetailsAdapter adapter = (EMIDetailsAdapter) owner;
                EMIView.EMIViewEvents.IEmiSelected listener = adapter.p;
                int months = ((Scheme) holder).getMonths();
                listener.onEmiPayClick(adapter.getEmiPaymentObject((CardFormViewHolder) item, months));
                break;
            }
            case 1: {
                UPIView upiView = (UPIView) owner;
                CFUPIApp app = (CFUPIApp) item;
                // The selection is recorded as an analytics event with the UPI intent mode and the
                // app id before the screen changes.
                AbstractMap map = new com.cashfree.pg.ui.hidden.checkout.CheckoutAnalyticsMap();
                map.put("payment_mode", PaymentMode.UPI_INTENT.name());
                map.put("payment_method", app.getAppId());
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, map);
                // The tapped card's outline takes the theme's navigation bar colour;
                // Color.parseColor throws IllegalArgumentException if the theme string is not a
                // colour.
                int strokeColor = Color.parseColor(upiView.theme.getNavigationBarBackgroundColor());
                ((MaterialCardView) holder).setStrokeColor(strokeColor);
                upiView.a(app.getAppId());
                View payButton = upiView.payButton;
                payButton.setEnabled(true);
                // The tag holds the chosen mode, app id, icon and display name, so the selection
                // travels with the pay button itself.
                payButton.setTag(new UPIView.UPIPayment(PaymentMode.UPI_INTENT, app.getAppId(),
                        app.getBase64Icon(), app.getDisplayName()));
                break;
            }
            case 2: {
                JoiningMatch activity = (JoiningMatch) owner;
                JSONArray positions = (JSONArray) item;
                // Indexed in step with positions: names[n] is the player for positions entry n.
                String[] names = (String[]) holder;
                // Every position needs a player name
                for (int n = 0; n < positions.length(); n++) {
                    // String.valueOf turns a null entry into the text "null", which is why the
                    // check below compares with "null" as well as empty. Example: names {"abc",
                    // ""} with two positions shows the toast at n = 1 and returns before any
                    // request is made.
                    Log.d(TextHelpers.numbered(n, "check name"), String.valueOf(names[n]));
                    if (String.valueOf(names[n]).equals("null") || String.valueOf(names[n]).isEmpty()) {
                        Toast.makeText(activity, activity.resources.getString(R.string.please_enter_player_name),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                String[] enteredNames = new String[positions.length()];
                JSONArray teamPositions = new JSONArray();
                int filled = 0;
                // Builds one teamposition entry for each position, holding its team, position and
                // the player name as pubg_id.
                for (int index = 0; index < positions.length(); index++) {
                    try {
                        JSONObject position = positions.getJSONObject(index);
                        // The name passes through a freshly inflated TextView and is then trimmed,
                        // so pubg_id holds the trimmed name, for example " abc " becomes "abc".
                        TextView nameView = (TextView) activity.getLayoutInflater()
                                .inflate(R.layout.selected_team_position, null)
                                .findViewById(R.id.joinpubgname);
                        // filled counts the entries completed so far, so this matches index only
                        // while no earlier position has thrown a JSONException.
                        if (index == filled) {
                            nameView.setText(names[index]);
                        }
                        // These activity fields are overwritten on every pass, so after the loop
                        // they hold the values of the last position.
                        activity.pubgId = nameView.getText().toString().trim();
                        activity.team = position.getString("team");
                        activity.position = position.getString("position");
                        JSONObject entry = new JSONObject();
                        entry.put("team", activity.team);
                        entry.put("position", activity.position);
                        entry.put("pubg_id", activity.pubgId);
                        teamPositions.put(entry);
                        filled++;
                        enteredNames[index] = names[index];
                        // From the second entry on, every pair of names entered so far is
                        // compared; slots not yet reached are null and are skipped by the "null"
                        // checks. Example: names {"abc", "abc"} fails at index 1 on pair (0, 1),
                        // so a toast is shown and no request is sent.
                        if (index > 0) {
                            // Player names must not repeat
                            for (int first = 0; first < enteredNames.length; first++) {
                                for (int second = first + 1; second < enteredNames.length; second++) {
                                    if (!String.valueOf(enteredNames[first]).equals("null")
                                            && !String.valueOf(enteredNames[second]).equals("null")
                                            && TextUtils.equals(enteredNames[first], enteredNames[second])) {
                                        Toast.makeText(activity,
                                                activity.resources.getString(R.string.please_enter_unique_player_name),
                                                Toast.LENGTH_SHORT).show();
                                        enteredNames = new String[0];
                                        teamPositions = new JSONArray();
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String matchId = activity.matchId;
                String memberId = activity.memberId;
                String matchName = activity.matchName;
                Log.d(String.valueOf(true), "YO");
                // The loading dialog is shown before the request is queued; closing it is left to
                // the response handling.
                activity.loadingDialog.show();
                // A new request queue is made on every join attempt, replacing the previous one on
                // the activity, which is stopped first.
                activity.requestQueue.stop();
                activity.requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
                String url = TextHelpers.apiUrl(activity.resources, R.string.api, new StringBuilder(), "join_match_process");
                UserLocalStore userLocalStore = new UserLocalStore(activity.getApplicationContext());
                // Body of the join request; a JSONException here is only logged, and the request
                // is still sent with whatever fields were added.
                JSONObject params = new JSONObject();
                try {
                    params.put("submit", "joinnow");
                    params.put("match_id", matchId);
                    params.put("member_id", memberId);
                    params.put("join_status", activity.joinStatus);
                    params.put("teamposition", teamPositions);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e(url, params.toString());
                // The success handler receives the match name and id, and the request carries the
                // url, the body and the local user store.
                JoinMatchListener listener = new JoinMatchListener(activity, matchName, matchId, 0);
                androidx.constraintlayout.core.state.VolleyErrorLogger errorListener = new androidx.constraintlayout.core.state.VolleyErrorLogger(23);
                activity.requestQueue.add(new JoinMatchRequest(activity, url, params, listener, errorListener, userLocalStore));
                break;
            }
            case 3: {
                JSONObject players = (JSONObject) item;
                JSONObject game = (JSONObject) holder;
                TopPlayerActivity activity = (TopPlayerActivity) owner;
                // The list is cleared first, so the rows for the tapped game replace the earlier
                // ones instead of adding to them; if the game name is missing or its value is not
                // an array, the exception is logged and the list stays empty.
                activity.playerList.clear();
                try {
                    activity.JSON_PARSE_DATA_AFTER_WEBCALL(players.getJSONArray(game.getString("game_name")),
                            game.getString("game_name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                LotteryAdapter adapter = (LotteryAdapter) owner;
                Context context = adapter.context;
                // Every extra is copied from the tapped LotteryData, except FROM, which is fixed
                // to "ONGOING", and STATUS, which is the row's register label exactly as shown on
                // screen, trimmed.
                Intent intent = new Intent(context, SelectedLotteryActivity.class);
                intent.putExtra("FROM", "ONGOING");
                LotteryData lottery = (LotteryData) item;
                intent.putExtra("LID", lottery.getlId());
                intent.putExtra("TITLE", lottery.getlTitla());
                intent.putExtra("BANER", lottery.getlImage());
                intent.putExtra("TIME", lottery.getlTime());
                intent.putExtra("ENTRYFEE", lottery.getLfee());
                intent.putExtra("PRIZE", lottery.getlPrize());
                intent.putExtra("WONBY", lottery.getlWonBy());
                intent.putExtra("ABOUT", lottery.getlRule());
                intent.putExtra("JOINMEMBER", lottery.getlJoinedMember());
                intent.putExtra("STATUS", ((LotteryAdapter.MyViewHolder) holder).registerText.getText().toString().trim());
                context.startActivity(intent);
                break;
            }
            case 5: {
                // Opens the adapter's warning dialog with the challenge id, coin amount, password
                // settings and the row's play button.
                LudoLivematchAdapter adapter = (LudoLivematchAdapter) owner;
                LudoLivematchData match = (LudoLivematchData) item;
                adapter.openWarningDialog(match.getLudoChallengeId(), match.getCoin(),
                        ((LudoLivematchAdapter.MyViewHolder) holder).playButton, match.getWithPassword(),
                        match.getChallengePassword(), match.getWithPassword());
                break;
            }
            default: {
                LudoMychallengelistAdapter adapter = (LudoMychallengelistAdapter) owner;
                LudoMychallengelistAdapter.MyViewHolder challengeHolder = (LudoMychallengelistAdapter.MyViewHolder) item;
                // Only a button whose text is exactly "Cancel" does anything; with any other label
                // the click is ignored.
                if (TextUtils.equals(challengeHolder.actionButton.getText().toString(), "Cancel")) {
                    LudoLivematchData challenge = (LudoLivematchData) holder;
                    // "0" when the current member created the challenge
                    String challengerType = TextUtils.equals(challenge.getMemberId(), adapter.currentUser.getMemberid()) ? "0" : "1";
                    adapter.openWarningDialog(challenge.getLudoChallengeId(), challengerType,
                            challengeHolder.statusView, challengeHolder.actionButton);
                }
                break;
            }
        }
    }
}
