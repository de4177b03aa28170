/*
 * Shows each open challenge with the creator's name, picture, id, fee and prize, plus a play
 * button whose state depends on accept status and on who created it. Accepting runs as a chain:
 * AdapterClickListener kind 5 on the button, openWarningDialog, ContestDialogClickListener on its
 * Yes button, openUserDetailDialog, then acceptChallenge. The chain passes the challenge id, coin,
 * button and the three password values along unchanged, and only openUserDetailDialog reads
 * withPassword and challengePassword. The current user is loaded once at construction and is used
 * both to spot the member's own challenges and as the accepting member. openSuccessChallengeDialog
 * is public for callers beyond this adapter.
 */
package com.dorvedor.onlinecasino.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.image_caching.SharedCallback;
import com.cashfree.pg.ui.hidden.checkout.adapter.AdapterClickListener;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.models.LudoLivematchData;
import com.dorvedor.onlinecasino.ui.activities.ContestDialogClickListener;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Open Ludo challenges of other members. "Play" asks to confirm the entry fee
 * (openWarningDialog), then for the member's Ludo King name and, for a private challenge, its
 * password (openUserDetailDialog), and accepts the challenge (POST accept_challenge); the reply
 * goes to SharedCallback kind 11.
 */
public class LudoLivematchAdapter extends RecyclerView.Adapter<LudoLivematchAdapter.MyViewHolder> {
    public final Context context;
    public final FragmentActivity activity;
    public final LoadingDialog loadingDialog;
    /**
     * Loaded once, so a later change of signed-in member is not seen by this adapter.
     */
    public final CurrentUser currentUser;
    private final ArrayList<LudoLivematchData> matches;

    public LudoLivematchAdapter(Context context, ArrayList<LudoLivematchData> matches, FragmentActivity activity) {
        this.context = context;
        this.matches = matches;
        this.activity = activity;
        this.loadingDialog = new LoadingDialog(context);
        this.currentUser = new UserLocalStore(context).getLoggedInUser();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ludo_livematch_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LudoLivematchData match = matches.get(position);
        // trim drops the joining space when one part is empty, so a first name with an empty last
        // name shows with no trailing space.
        holder.name.setText((match.getFirstName() + " " + match.getLastName()).trim());
        holder.autoId.setText(match.getAutoId());
        holder.coin.setText(match.getCoin());
        holder.winningPrice.setText(match.getWinningPrice());
        if (!TextUtils.isEmpty(match.getProfileImage())) {
            Picasso.get().load(Uri.parse(match.getProfileImage())).placeholder(R.drawable.battlemanialogo).fit().into(holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.battlemanialogo);
        }
        // Cleared first because a recycled holder may carry another row's listener; the Accepted
        // and Waiting branches depend on this.
        holder.playButton.setOnClickListener(null);
        // Accepted is checked before ownership, so the member's own accepted challenge shows
        // "Accepted" rather than "Waiting".
        if (TextUtils.equals(match.getAcceptStatus(), "1")) {
            holder.playButton.setText("Accepted");
            holder.playButton.setEnabled(false);
        } else if (TextUtils.equals(match.getMemberId(), currentUser.getMemberid())) {
            // A member cannot accept their own challenge.
            holder.playButton.setText("Waiting");
            holder.playButton.setEnabled(false);
        } else {
            holder.playButton.setText("Play");
            // Re-enabled because a recycled holder may have been disabled by one of the branches
            // above.
            holder.playButton.setEnabled(true);
            holder.playButton.setOnClickListener(new AdapterClickListener(this, match, holder, 5));
        }
    }

    /** Asks the member to confirm paying the entry fee, then goes on to openUserDetailDialog. */
    public void openWarningDialog(String challengeId, String coin, TextView playButton, String withPassword, String challengePassword, String withPassword2) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Accept challenge")
                .setMessage(coin + " coins will be taken from your wallet to join this challenge.")
                .setPositiveButton("Yes", null)
                .setNegativeButton("No", (d, which) -> d.dismiss())
                .create();
        // getButton returns the button only after show(). Setting its listener directly replaces
        // the dialog's auto-dismiss, so the dialog stays open unless the new listener closes it.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ContestDialogClickListener(this, dialog, challengeId, coin, playButton, withPassword, challengePassword, withPassword2));
    }

    /**
     * Asks for the member's Ludo King name and, when the challenge has a password, that password;
     * a wrong password keeps the dialog open.
     */
    public void openUserDetailDialog(String challengeId, String coin, TextView playButton, String withPassword, String challengePassword, String withPassword2) {
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText nameInput = new EditText(context);
        nameInput.setHint("Ludo King username");
        // Prefilled with the member's app username, which they may edit.
        nameInput.setText(currentUser.getUsername());
        form.addView(nameInput);
        // Any withPassword value containing the character 1, such as "1", asks for a password;
        // null asks for none.
        boolean needsPassword = withPassword != null && withPassword.contains("1");
        // Created even when it is not shown so the click lambda can read it; it is added to the
        // form only when a password is needed.
        EditText passwordInput = new EditText(context);
        if (needsPassword) {
            passwordInput.setHint("Challenge password");
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            form.addView(passwordInput);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Join challenge")
                .setView(form)
                .setPositiveButton("Join", null)
                .setNegativeButton("Cancel", (d, which) -> d.dismiss())
                .create();
        dialog.show();
        // Replaces the auto-dismiss as in openWarningDialog, so a failed check returns and leaves
        // the dialog open for another try.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String ludoName = nameInput.getText().toString().trim();
            if (ludoName.isEmpty()) {
                nameInput.setError("Please enter your Ludo King username");
                return;
            }
            // The typed password is trimmed, then compared exactly and case-sensitively with
            // challengePassword.
            if (needsPassword && !TextUtils.equals(passwordInput.getText().toString().trim(), challengePassword)) {
                passwordInput.setError("Wrong password");
                return;
            }
            // Closed before the request so only the loading dialog is on screen while it runs.
            dialog.dismiss();
            acceptChallenge(challengeId, coin, ludoName, playButton);
        });
    }

    /**
     * Sends the chosen game name and the coin string as received; the error path closes the
     * loading dialog, and the success path is left to the callback.
     */
    private void acceptChallenge(String challengeId, String coin, String ludoName, TextView playButton) {
        JSONObject body = new JSONObject();
        try {
            body.put("submit", "acceptchallenge");
            body.put("ludo_challenge_id", challengeId);
            body.put("accepted_member_id", currentUser.getMemberid());
            body.put("accepted_ludo_king_username", ludoName);
            body.put("coin", coin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        // The play button goes to the callback so the reply can update this row.
        AdapterRequests.post(context, "accept_challenge", body, new SharedCallback(11, this, playButton), error -> {
            loadingDialog.dismiss();
            Log.e("**VolleyError", "error" + error.getMessage());
        });
    }

    /** Tells the member the challenge is theirs and where to go on. */
    public void openSuccessChallengeDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Challenge accepted")
                .setMessage("The room code will appear in My Challenges once the creator adds it.")
                .setPositiveButton("OK", (d, which) -> d.dismiss())
                .show();
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView profileImage;
        public final TextView name;
        public final TextView autoId;
        public final TextView coin;
        public final TextView winningPrice;
        public final TextView playButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.ludoprofileimage);
            name = itemView.findViewById(R.id.ludoplayername);
            autoId = itemView.findViewById(R.id.ludoautoid);
            coin = itemView.findViewById(R.id.ludocoin);
            winningPrice = itemView.findViewById(R.id.ludowinprice);
            playButton = itemView.findViewById(R.id.ludoplaybtn);
        }
    }
}
