/*
 * For each challenge, decides whether the member created it, which picks the opponent name. It
 * then derives one status in a fixed order: canceled, decided, accepted, or waiting. Only waiting
 * rows show the action button and only accepted rows show chat. The action button always passes
 * kind 6 with the holder and challenge to AdapterClickListener. openWarningDialog leads to
 * cancelChallenge, which handles its own reply and edits the passed views directly, without
 * touching the list data. The share button gets kind 3 with a game name from prefs and a store
 * link built from the app's package name.
 */
package com.dorvedor.onlinecasino.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.adapter.AdapterClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.MultiActionClickListener;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.models.LudoLivematchData;
import com.dorvedor.onlinecasino.ui.activities.LudoChatActivity;
import com.dorvedor.onlinecasino.ui.activities.SelectedMyContestActivity;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's own Ludo challenges (made or accepted): match id, entry, prize, opponent and
 * status. An open challenge can be cancelled ("Cancel" asks first, then POST cancel_challenge),
 * and any challenge can be shared (MultiActionClickListener) with the game name from prefs
 * "LUDO" ludoname. A tap on the row opens the challenge (SelectedMyContestActivity).
 */
public class LudoMychallengelistAdapter extends RecyclerView.Adapter<LudoMychallengelistAdapter.MyViewHolder> {
    public final Context context;
    public final FragmentActivity activity;
    public final LoadingDialog loadingDialog;
    public final CurrentUser currentUser;
    private final ArrayList<LudoLivematchData> challenges;

    public LudoMychallengelistAdapter(Context context, ArrayList<LudoLivematchData> challenges, FragmentActivity activity) {
        this.context = context;
        this.challenges = challenges;
        this.activity = activity;
        this.loadingDialog = new LoadingDialog(context);
        this.currentUser = new UserLocalStore(context).getLoggedInUser();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ludo_mychallenge_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LudoLivematchData challenge = challenges.get(position);
        // True when the member created the challenge. The opponent is then the accepting member;
        // otherwise it is the creator.
        boolean mine = TextUtils.equals(challenge.getMemberId(), currentUser.getMemberid());
        holder.autoId.setText(challenge.getAutoId());
        holder.coin.setText(challenge.getCoin());
        holder.winningPrice.setText(challenge.getWinningPrice());
        holder.opponent.setText(mine ? challenge.getAcceptedMemberName() : (challenge.getFirstName() + " " + challenge.getLastName()).trim());
        // Both are hidden before the branches because holders are recycled; each branch shows only
        // what it needs.
        holder.actionButton.setVisibility(View.GONE);
        holder.chat.setVisibility(View.GONE);
        // The checks run in order, so a canceled challenge shows "Canceled" even if a winner id is
        // set. isSet treats null, "", "0" and "null" as unset.
        if (isSet(challenge.getCanceledBy())) {
            holder.statusView.setText("Canceled");
        } else if (isSet(challenge.getWinnerId())) {
            // Any set winner id other than the member's own reads as "Lost".
            holder.statusView.setText(TextUtils.equals(challenge.getWinnerId(), currentUser.getMemberid()) ? "Won" : "Lost");
        } else if (TextUtils.equals(challenge.getAcceptStatus(), "1")) {
            // Shows the room code once it is set, otherwise "Accepted".
            holder.statusView.setText(isSet(challenge.getRoomCode()) ? "Room code: " + challenge.getRoomCode() : "Accepted");
            // The two players of an accepted challenge can talk in its chat.
            holder.chat.setVisibility(View.VISIBLE);
            holder.chat.setOnClickListener(v -> context.startActivity(new Intent(context, LudoChatActivity.class)
                    .putExtra("challenge_id", challenge.getLudoChallengeId()).putExtra("auto_id", challenge.getAutoId())));
        } else {
            holder.statusView.setText("Waiting");
            holder.actionButton.setText("Cancel");
            holder.actionButton.setVisibility(View.VISIBLE);
        }
        // Attached on every row, but the button is GONE outside the waiting state, and a GONE view
        // receives no taps.
        holder.actionButton.setOnClickListener(new AdapterClickListener(this, holder, challenge, 6));
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, SelectedMyContestActivity.class)
                .putExtra("CONTEST_ID", challenge.getLudoChallengeId())));
        // Read on each bind; "Ludo" is used when no name was ever saved.
        String gameName = context.getSharedPreferences("LUDO", Context.MODE_PRIVATE).getString("ludoname", "Ludo");
        // The link is built from the running app's package name, so it follows whichever package
        // id the build has.
        String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        holder.share.setOnClickListener(new MultiActionClickListener(3, this, challenge, gameName, appLink));
    }

    private static boolean isSet(String value) {
        // Example: "12" counts as set; null, "", "0" and "null" do not.
        return !TextUtils.isEmpty(value) && !TextUtils.equals(value, "0") && !TextUtils.equals(value, "null");
    }

    /**
     * Asks to cancel the challenge; challengerType is "0" when the member made it and "1" when
     * they accepted it. On success the row shows "Canceled" and the button goes.
     */
    public void openWarningDialog(String challengeId, String challengerType, TextView statusView, TextView actionButton) {
        new AlertDialog.Builder(context)
                .setTitle("Cancel challenge")
                .setMessage("Do you want to cancel this challenge?")
                .setPositiveButton("Yes", (d, which) -> {
                    d.dismiss();
                    cancelChallenge(challengeId, challengerType, statusView, actionButton);
                })
                .setNegativeButton("No", (d, which) -> d.dismiss())
                .show();
    }

    private void cancelChallenge(String challengeId, String challengerType, TextView statusView, TextView actionButton) {
        JSONObject body = new JSONObject();
        try {
            body.put("submit", "cancelchallenge");
            body.put("ludo_challenge_id", challengeId);
            body.put("member_id", currentUser.getMemberid());
            // The challenger type is sent as canceled_by: "0" for the creator, "1" for the
            // accepting member.
            body.put("canceled_by", challengerType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        AdapterRequests.post(context, "cancel_challenge", body, response -> {
            loadingDialog.dismiss();
            // The reply is cast to JSONObject. Only a status of "true" updates the row, and the
            // message is toasted on both success and failure. If status or message is missing, the
            // JSONException skips the remaining steps.
            JSONObject json = (JSONObject) response;
            try {
                if (TextUtils.equals(json.getString("status"), "true")) {
                    // Only the views change, not the challenge data, so a later rebind shows
                    // whatever the list data holds.
                    statusView.setText("Canceled");
                    actionButton.setVisibility(View.GONE);
                }
                Toast.makeText(context, json.getString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            loadingDialog.dismiss();
            Log.e("**VolleyError", "error" + error.getMessage());
        });
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView autoId;
        public final TextView coin;
        public final TextView winningPrice;
        public final TextView opponent;
        public final TextView statusView;
        public final TextView actionButton;
        public final ImageView share;
        public final TextView chat;

        public MyViewHolder(View itemView) {
            super(itemView);
            autoId = itemView.findViewById(R.id.mychallengeautoid);
            coin = itemView.findViewById(R.id.mychallengecoin);
            winningPrice = itemView.findViewById(R.id.mychallengewinprice);
            opponent = itemView.findViewById(R.id.mychallengeopponent);
            statusView = itemView.findViewById(R.id.mychallengestatus);
            actionButton = itemView.findViewById(R.id.mychallengeaction);
            share = itemView.findViewById(R.id.mychallengeshare);
            chat = itemView.findViewById(R.id.mychallengechat);
        }
    }
}
