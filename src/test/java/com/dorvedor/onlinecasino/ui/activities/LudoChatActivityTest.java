/*
 * Opens LudoChatActivity from the signed-in Ludo screen, with a challenge id and an auto_id made
 * of "LD100" followed by that id. Sending a message checks the input and posts it to the server,
 * which pushes a notification to the other player in the challenge. If the push fails, the
 * server's reason is shown as a toast and the list stays empty. The leaderboard and notification
 * screens are built from the intents the Ludo screen's buttons start.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The challenge chat (send, push, failure toast), the Ludo leaderboard and notifications. */
@RunWith(RobolectricTestRunner.class)
public class LudoChatActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Uses the Ludo activity as context, so openLudo must run first to store member 1 and the
     * game; then waits for network so the chat history loads.
     */
    private static LudoChatActivity chat(LudoActivity ludo, String challengeId) throws InterruptedException {
        Intent intent = new Intent(ludo, LudoChatActivity.class).putExtra("challenge_id", challengeId).putExtra("auto_id", "LD100" + challengeId);
        LudoChatActivity activity = Robolectric.buildActivity(LudoChatActivity.class, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    @Test
    public void sendMessagePushesItToTheOtherPlayer() throws Exception {
        LudoChatActivity activity = chat(LudoActivityTest.openLudo(), "5");
        activity.findViewById(R.id.ludochatsend).performClick();
        // An empty message only sets an error on the input and sends nothing.
        assertNotNull(activity.messageInput.getError());
        activity.messageInput.setText("room in 5 minutes");
        activity.findViewById(R.id.ludochatsend).performClick();
        StandInServer.waitForNetwork();
        // The sent row starts with the sender's first and last name, and the input is cleared.
        // Notification index 1 going to member 3 shows that the push reached the other player of
        // challenge 5.
        assertEquals("Demo Player: room in 5 minutes", ((TextView) activity.messageList.getChildAt(0)).getText().toString());
        assertEquals("", activity.messageInput.getText().toString());
        String pushed = server.app.state.getAsJsonObject("ludo").getAsJsonArray("notifications").get(1).getAsJsonObject().get("member_id").getAsString();
        assertEquals("3", pushed);

        // A fresh chat on challenge 5 loads the one stored message back from the server.
        LudoChatActivity again = chat(LudoActivityTest.openLudo(), "5");
        assertEquals(1, again.messageList.getChildCount());
    }

    @Test
    public void failedPushShowsTheFailure() throws Exception {
        // Challenge 4 has no opponent, so the server refuses the push with "Nobody has joined this
        // challenge yet" and no row is added.
        LudoChatActivity activity = chat(LudoActivityTest.openLudo(), "4");
        activity.messageInput.setText("anyone?");
        activity.findViewById(R.id.ludochatsend).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Nobody has joined this challenge yet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.messageList.getChildCount());
    }

    @Test
    public void leaderboardAndNotificationsFromTheLudoScreen() throws Exception {
        LudoActivity ludo = LudoActivityTest.openLudo();
        ludo.findViewById(R.id.ludoleaderboard).performClick();
        Intent open = shadowOf(ludo).getNextStartedActivity();
        // The intent started by the Ludo screen is passed straight to a new
        // LudoLeaderBoardActivity, so its extras reach the board.
        LudoLeaderBoardActivity board = Robolectric.buildActivity(LudoLeaderBoardActivity.class, open).setup().get();
        StandInServer.waitForNetwork();
        JsonObject me = server.app.state.getAsJsonObject("members").getAsJsonObject("1");
        // The expected name is built from the member's server record. Rows read "rank. name: N
        // wins, M coins".
        String name = me.get("first_name").getAsString() + " " + me.get("last_name").getAsString();
        assertEquals("1. " + name + ": 1 wins, 9 coins", ((TextView) board.rows.getChildAt(0)).getText().toString());

        ludo.findViewById(R.id.ludonotification).performClick();
        open = shadowOf(ludo).getNextStartedActivity();
        LudoNotificationActivity notifications = Robolectric.buildActivity(LudoNotificationActivity.class, open).setup().get();
        StandInServer.waitForNetwork();
        assertEquals(1, notifications.rows.getChildCount());
        // Each notification row joins the title, message and time with newlines.
        assertEquals("Challenge won\nYou won LD0990 and got 9 coins\n2026-12-11 18:40:00", ((TextView) notifications.rows.getChildAt(0)).getText().toString());
    }
}
