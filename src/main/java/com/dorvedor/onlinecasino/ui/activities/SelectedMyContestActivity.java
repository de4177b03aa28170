/*
 * Loads one Ludo challenge from single_challenge/<id>, with the reply going to JsonSuccessListener
 * kind 0; showContest renders a challenge object, recording its game id and room code and choosing
 * which actions are visible. Won, lost, error and cancel reports all pass through send, which adds
 * the challenge and member ids and posts to the API; results use listener kind 1 and cancel kind
 * 2. The room code goes by its own request in addRoomCode. showContest must run before a report so
 * gameId is set, and a picked screenshot waits in selectedReason until a won result is sent.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.Volley;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.MultiActionClickListener;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen of one of the user's Ludo challenges (extra CONTEST_ID): room code, result (won with a
 * screenshot, lost, or a problem with its reason) and cancel while nobody has accepted.
 */
public class SelectedMyContestActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    public LoadingDialog loadingDialog;
    public View progressLayout;
    public View contentLayout;
    public View noDataLayout;
    // The screenshot picked for a won result.
    public String selectedReason = "";
    public String otherReason = "";
    public String existingRoomCode = "";
    public String roomCode;
    public TextView roomButtonText;
    public TextView roomCodeTitle;
    public View roomCodeLayout;
    public Resources resources;
    public String contestId;
    public String gameId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_my_contest);
        resources = LocaleHelper.setLocale(this).getResources();
        userLocalStore = new UserLocalStore(this);
        loadingDialog = new LoadingDialog(this);
        contestId = getIntent().getStringExtra("CONTEST_ID");
        progressLayout = findViewById(R.id.contestprogress);
        contentLayout = findViewById(R.id.contestcontent);
        noDataLayout = findViewById(R.id.contestnodata);
        roomCodeLayout = findViewById(R.id.roomcodell);
        roomCodeTitle = findViewById(R.id.roomcodetitle);
        roomButtonText = findViewById(R.id.roomcodebtn);
        findViewById(R.id.backfromcontest).setOnClickListener(v -> finish());
        findViewById(R.id.addroomcode).setOnClickListener(v -> openRoomCodeDialog());
        findViewById(R.id.contestresult).setOnClickListener(v -> openResultDialog());
        findViewById(R.id.pickscreenshot).setOnClickListener(v -> pickScreenshot());
        findViewById(R.id.cancelcontest).setOnClickListener(v -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.contest_confirm);
            ((TextView) dialog.findViewById(R.id.confirmtext)).setText(resources.getString(R.string.cancel_challenge_ask));
            // Confirm goes to MultiActionClickListener kind 2 with this dialog, the challenge id
            // and the member id; no just closes the dialog.
            dialog.findViewById(R.id.confirmyes).setOnClickListener(new MultiActionClickListener(2, this, dialog, contestId, userLocalStore.getLoggedInUser().getMemberid()));
            dialog.findViewById(R.id.confirmno).setOnClickListener(x -> dialog.dismiss());
            dialog.show();
        });
        String url = resources.getString(R.string.api) + "single_challenge/" + contestId;
        Volley.newRequestQueue(this).add(new ContestAuthRequest(this, url, new JsonSuccessListener(this, 0), new ActivityErrorLogListener(0)));
    }

    /** Shows the challenge: players, coins, prize, room code and the actions its state allows. */
    public void showContest(JSONObject challenge) {
        // Kept for the result dialog and every result body, which otherwise carry an empty game
        // id.
        gameId = challenge.optString("game_id");
        existingRoomCode = challenge.optString("room_code");
        boolean accepted = TextUtils.equals(challenge.optString("accept_status"), "1");
        // The challenge is open only while no winner is set and nobody has cancelled, both given
        // as "0" by the server.
        boolean open = TextUtils.equals(challenge.optString("winner_id"), "0") && TextUtils.equals(challenge.optString("canceled_by"), "0");
        ((TextView) findViewById(R.id.contestdetails)).setText(resources.getString(R.string.contest_details, challenge.optString("auto_id"),
                challenge.optString("ludo_king_username"), challenge.optString("accepted_ludo_king_username"),
                challenge.optString("coin"), challenge.optString("winning_price")));
        // The room code row appears only once the server has a code.
        roomCodeLayout.setVisibility(existingRoomCode.isEmpty() ? View.GONE : View.VISIBLE);
        roomCodeTitle.setText("Room Code\n" + existingRoomCode);
        // Example: accept_status "1" and open shows the room code, result and screenshot actions
        // and hides cancel; accept_status "0" and open shows only cancel; a closed challenge shows
        // none of the four.
        findViewById(R.id.addroomcode).setVisibility(accepted && open ? View.VISIBLE : View.GONE);
        findViewById(R.id.contestresult).setVisibility(accepted && open ? View.VISIBLE : View.GONE);
        findViewById(R.id.pickscreenshot).setVisibility(accepted && open ? View.VISIBLE : View.GONE);
        findViewById(R.id.cancelcontest).setVisibility(!accepted && open ? View.VISIBLE : View.GONE);
    }

    private void openRoomCodeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.contest_room_code);
        EditText input = dialog.findViewById(R.id.roomcodeinput);
        // The OK button's listener, kind 1, is given the input field, the dialog and the challenge
        // id.
        dialog.findViewById(R.id.roomcodeok).setOnClickListener(new MultiActionClickListener(1, this, input, dialog, contestId));
        dialog.show();
    }

    private void openResultDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.contest_result);
        String userId = userLocalStore.getLoggedInUser().getMemberid();
        // Each result button gets the same data and a kind number: 0 for won, 1 for error, 2 for
        // lost. gameId is passed as it stands when the dialog opens.
        dialog.findViewById(R.id.resultwon).setOnClickListener(new ContestResultClickListener(this, dialog, contestId, gameId, userId, 0));
        dialog.findViewById(R.id.resulterror).setOnClickListener(new ContestResultClickListener(this, dialog, contestId, gameId, userId, 1));
        dialog.findViewById(R.id.resultlost).setOnClickListener(new ContestResultClickListener(this, dialog, contestId, gameId, userId, 2));
        dialog.show();
    }

    /** Asks for the image permission first (ContestPermissionClickListener), then picks the screenshot. */
    private void pickScreenshot() {
        // From API 33 images need READ_MEDIA_IMAGES; older releases check WRITE_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setMessage(resources.getString(R.string.screenshot_permission))
                    .setPositiveButton(android.R.string.ok, new ContestPermissionClickListener(this, Build.VERSION.SDK_INT >= 34 ? 0 : Build.VERSION.SDK_INT >= 33 ? 1 : 2))
                    .setNegativeButton(android.R.string.cancel, new DismissClickListener(9)).show();
            // Without the permission the picker is not opened on this tap.
            return;
        }
        // Request code 2 is the one onActivityResult checks.
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no data URI leaves the earlier choice as it was.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The content URI is stored as text; this string, not the image itself, becomes the
            // reason of a won result.
            selectedReason = data.getData().toString();
            ((Button) findViewById(R.id.pickscreenshot)).setText(resources.getString(R.string.screenshot_chosen));
        }
    }

    private void send(String path, JSONObject body, int kind) {
        // The loading dialog is shown before queuing; it is not dismissed in this class.
        loadingDialog.show();
        try {
            // Every report carries the challenge id and member id, added here so callers pass only
            // their own fields.
            body.put("ludo_challenge_id", contestId);
            body.put("member_id", userLocalStore.getLoggedInUser().getMemberid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // kind tells JsonSuccessListener which reply this is: 1 for results, 2 for cancel.
        Volley.newRequestQueue(this).add(new JsonBodyAuthRequest(this, resources.getString(R.string.api) + path, body, new JsonSuccessListener(this, kind), new ErrorResponseListener(0)));
    }

    private JSONObject result(String result, String reason) {
        JSONObject body = new JSONObject();
        try {
            // Builds the shared result body; an empty reason is still sent under its key.
            body.put("result", result).put("reason", reason).put("game_id", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /** Reports a won challenge with the screenshot picked. */
    public void updateWonResult(String contestId, String gameId, String userId) throws IOException {
        // With no screenshot picked, selectedReason is empty and otherReason is sent instead.
        send("challenge_result", result("won", TextUtils.isEmpty(selectedReason) ? otherReason : selectedReason), 1);
    }

    /** Reports a lost challenge: the opponent wins. */
    public void updateLostResult(String contestId, String gameId, String userId) {
        // A lost report carries an empty reason.
        send("challenge_result", result("lost", ""), 1);
    }

    /** Asks why the challenge went wrong: two set reasons or one typed. */
    public void openErrorDialog(String contestId, String gameId, String userId) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.contest_error);
        // A one-element array is shared by the radio group listener and the submit listener, so a
        // choice written by one is seen by the other.
        String[] reason = {""};
        EditText other = dialog.findViewById(R.id.otherreason);
        ((RadioGroup) dialog.findViewById(R.id.reasongroup)).setOnCheckedChangeListener(new PaymentSelectionListener(reason, other, 1));
        RadioButton otherButton = dialog.findViewById(R.id.other);
        // Submit is given the other button and the typed field besides the shared reason.
        dialog.findViewById(R.id.errorsubmit).setOnClickListener(new ContestDialogClickListener(this, otherButton, other, reason, dialog, contestId, gameId, userId));
        dialog.show();
    }

    /** Reports a challenge that went wrong, with the reason. */
    public void updateErrorResult(String contestId, String gameId, String userId, String reason) throws IOException {
        send("challenge_result", result("error", reason), 1);
    }

    /** Sends the room code of the challenge (reply: SharedCallback kind 8). */
    public void addRoomCode(String contestId, String roomCode) {
        // addRoomCode shows the loading dialog itself since it does not go through send.
        loadingDialog.show();
        JSONObject body = new JSONObject();
        try {
            // The body holds the same two ids that send adds, plus room_code.
            body.put("ludo_challenge_id", contestId).put("room_code", roomCode).put("member_id", userLocalStore.getLoggedInUser().getMemberid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley.newRequestQueue(this).add(new SelectedContestCashfreeRequest(this, resources.getString(R.string.api) + "update_challenge_room",
                body, new com.cashfree.pg.image_caching.SharedCallback(8, this, roomCode), new RequestErrorListener(0)));
    }

    /** Cancels the challenge; its coins go back. */
    public void cancelChallenge(String contestId, String userId) {
        // An empty body is enough; send fills in both ids.
        send("cancel_challenge", new JSONObject(), 2);
    }

    /** Tells the user the room code was saved. */
    public void openSuccessRoomCodeUpdateDialog() {
        // Copies the roomCode field into existingRoomCode before the message is shown.
        existingRoomCode = roomCode;
        new AlertDialog.Builder(this).setMessage(resources.getString(R.string.room_code_updated))
                .setPositiveButton(android.R.string.ok, new DismissClickListener(7)).show();
    }
}
