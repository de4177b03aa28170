/*
 * Robolectric tests for the screen of one ludo challenge, opened by CONTEST_ID. Each test seeds
 * the server with a single challenge 5 between members 1 and 2 and keeps a reference to that JSON
 * object. The tests then check what the server writes to it when a room code is saved, a problem
 * is reported or a loss is declared, and they also cover the image permission request for a
 * screenshot. An unknown id shows the no-data layout, and accept_status 0 shows the cancel button.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectedMyContestActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * The same object sits inside the server state, so fields the server writes to it are visible
     * here.
     */
    private JsonObject challenge;

    @Before
    public void seed() {
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(
                new CurrentUser("1", "player1", "secret", "p1@example.com", "9000000001", "token-1", "", ""));
        // Starts with an empty room_code and winner_id 0. accept_status 1 hides the cancel button,
        // which the last test shows by switching it to 0.
        challenge = JsonParser.parseString("{\"ludo_challenge_id\":\"5\",\"auto_id\":\"LD5\",\"game_id\":\"2\",\"member_id\":\"1\","
                + "\"accepted_member_id\":\"2\",\"ludo_king_username\":\"p1lk\",\"accepted_ludo_king_username\":\"p2lk\",\"coin\":\"10\","
                + "\"winning_price\":\"18\",\"room_code\":\"\",\"accept_status\":\"1\",\"canceled_by\":\"0\",\"winner_id\":\"0\"}").getAsJsonObject();
        JsonObject ludo = new JsonObject();
        JsonArray challenges = new JsonArray();
        challenges.add(challenge);
        ludo.add("challenges", challenges);
        // Replaces any existing ludo entry in the server state with this single challenge.
        server.app.state.add("ludo", ludo);
    }

    private SelectedMyContestActivity open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedMyContestActivity.class).putExtra("CONTEST_ID", id);
        SelectedMyContestActivity activity = Robolectric.buildActivity(SelectedMyContestActivity.class, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    @Test
    public void roomCodeIsCheckedAndSaved() throws Exception {
        SelectedMyContestActivity activity = open("5");
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cancelcontest).getVisibility());
        activity.findViewById(R.id.addroomcode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting an empty code is rejected with a toast before any request is made.
        dialog.findViewById(R.id.roomcodeok).performClick();
        assertEquals("Please enter room code", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.roomcodeinput)).setText("LK123");
        dialog.findViewById(R.id.roomcodeok).performClick();
        StandInServer.waitForNetwork();
        // The code is written into the shared challenge object, and the screen then shows the room
        // layout and the open-app label.
        assertEquals("LK123", challenge.get("room_code").getAsString());
        assertEquals("CLICK TO GO ON APP", activity.roomButtonText.getText().toString());
        assertEquals(View.VISIBLE, activity.roomCodeLayout.getVisibility());
    }

    @Test
    public void resultDialogsReportLostWonAndProblems() throws Exception {
        SelectedMyContestActivity activity = open("5");
        activity.findViewById(R.id.contestresult).performClick();
        // Choosing won without a reason only shows a toast, so the result dialog is still the
        // latest dialog for the next click.
        ShadowDialog.getLatestDialog().findViewById(R.id.resultwon).performClick();
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());

        ShadowDialog.getLatestDialog().findViewById(R.id.resulterror).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((RadioButton) report.findViewById(R.id.other)).setChecked(true);
        report.findViewById(R.id.errorsubmit).performClick();
        assertEquals("Please describe your problem", ((EditText) report.findViewById(R.id.otherreason)).getError().toString());
        ((RadioButton) report.findViewById(R.id.er2)).setChecked(true);
        report.findViewById(R.id.errorsubmit).performClick();
        StandInServer.waitForNetwork();
        // Checking er2 sends its fixed reason text, which the server stores in error_1.
        assertEquals("Game not start by the teammate.", challenge.get("error_1").getAsString());

        // Reopens the screen to get a fresh result dialog.
        activity = open("5");
        activity.findViewById(R.id.contestresult).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.resultlost).performClick();
        StandInServer.waitForNetwork();
        // Declaring a loss for member 1 makes the opponent, member 2, the winner.
        assertEquals("2", challenge.get("winner_id").getAsString());
        assertEquals("Result updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenshotAsksForImagePermissionAndUnknownChallengeShowsNoData() throws Exception {
        SelectedMyContestActivity activity = open("5");
        activity.findViewById(R.id.pickscreenshot).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first requested permission is checked.
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.READ_MEDIA_IMAGES));

        assertEquals(View.VISIBLE, open("99").noDataLayout.getVisibility());
        // Changing the shared object changes what the server returns on the next open.
        challenge.addProperty("accept_status", "0");
        assertEquals(View.VISIBLE, open("5").findViewById(R.id.cancelcontest).getVisibility());
    }
}
