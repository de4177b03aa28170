/*
 * Drives LudoActivity for the game chosen in the "gameinfo" preferences. The follow toggle changes
 * the game's followers on the server, and the search box writes its text to the "ludosearch"
 * preferences. The create-challenge dialog checks coins, password and balance before asking the
 * server to create a challenge.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Ludo screen's follow box, search box and create-challenge dialog. */
@RunWith(RobolectricTestRunner.class)
public class LudoActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Signs in member 1 and picks the Ludo game the way the games grid does; opens the screen. */
    public static LudoActivity openLudo() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        new UserLocalStore(app).storeUserData(new CurrentUser("1", "demo", "demo123", "demo@example.com", "9876543210", "token-1", "Demo", "Player"));
        // commit writes the game id "2", its name and its type at once, so they are stored before
        // the activity is built and reads them.
        app.getSharedPreferences("gameinfo", Context.MODE_PRIVATE).edit().putString("gameid", "2").putString("gamename", "Ludo King").putString("gametype", "1").commit();
        LudoActivity activity = Robolectric.buildActivity(LudoActivity.class, new Intent(app, LudoActivity.class)).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    @Test
    public void followSearchAndCreateChallenge() throws Exception {
        LudoActivity activity = openLudo();
        TextView follow = activity.findViewById(R.id.ludofollow);
        // One click changes the label from "Unfollow" to "Follow" and leaves game 2's followers on
        // the server as ["3","1"], with member 1 after member 3.
        assertEquals("Unfollow", follow.getText().toString());
        follow.performClick();
        StandInServer.waitForNetwork();
        assertEquals("Follow", follow.getText().toString());
        assertEquals("[\"3\",\"1\"]", server.app.state.getAsJsonObject("ludo").getAsJsonObject("games").getAsJsonObject("2").get("followers").toString());

        activity.findViewById(R.id.ludosearchicon).performClick();
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        // Every text change is written to "searchdata" straight away. Closing the search box hides
        // it and overwrites the stored value with the fixed string the test expects.
        activity.searchEditText.setText("1002");
        assertEquals("1002", activity.getSharedPreferences("ludosearch", 0).getString("searchdata", ""));
        activity.findViewById(R.id.ludosearchclose).performClick();
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
        assertEquals("***********", activity.getSharedPreferences("ludosearch", 0).getString("searchdata", ""));

        activity.findViewById(R.id.createchallenge).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.coinsid)).setText("15");
        form.findViewById(R.id.newcancel1).performClick();
        StandInServer.waitForNetwork();
        Dialog created = ShadowDialog.getLatestDialog();
        assertEquals("Wow\nContest create successfully", ((TextView) created.findViewById(R.id.main_title)).getText().toString());
        assertEquals(35.0, server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("join_money").getAsDouble(), 0.001);
    }

    @Test
    public void createChallengeNeedsCoinsAndPasswordAndBalance() throws Exception {
        LudoActivity activity = openLudo();
        activity.findViewById(R.id.createchallenge).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // Submitting with no coins sets an error on the coins field. After 500 coins are entered,
        // R.id.pw1 reveals the password field, and submitting with it empty sets an error there.
        // With both filled, the request goes out; the server refuses for lack of balance and the
        // challenge count stays at 5.
        form.findViewById(R.id.newcancel1).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.coinsid)).getError());
        ((EditText) form.findViewById(R.id.coinsid)).setText("500");
        form.findViewById(R.id.pw1).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.passwordtextinputlayout).getVisibility());
        form.findViewById(R.id.newcancel1).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.challengepasswordid)).getError());
        ((EditText) form.findViewById(R.id.challengepasswordid)).setText("rook");
        form.findViewById(R.id.newcancel1).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Insufficient balance in your wallet", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.app.state.getAsJsonObject("ludo").getAsJsonArray("challenges").size());
        // Idles the main looper so any queued UI work runs before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
