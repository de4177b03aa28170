/*
 * Walks the match-joining flow against the StandInServer state. SelectMatchPositionActivity shows
 * one checkbox per slot and passes the checked slots to JoiningMatch as a JSON "POSITIONS" extra.
 * JoiningMatch shows the balance, fills the player-name boxes, checks them, then asks the server
 * to join. A successful join opens SuccessJoinActivity and lowers the member's join_money on the
 * server; a refused join shows the server's message and starts nothing. Member 1 is stored as
 * signed in before each test, and both helpers wait for network replies before returning.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoiningMatchTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(
                new CurrentUser("1", "player1", "secret", "p1@example.com", "9000000001", "token1", "", ""));
    }

    /**
     * Opens the position picker for matchId as a Solo match with TOTAL "4" and JOINSTATUS "false".
     * waitForNetwork lets the slot list load before the caller counts the boxes.
     */
    private SelectMatchPositionActivity positions(String matchId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMatchPositionActivity.class)
                .putExtra("MATCH_ID", matchId).putExtra("MATCH_NAME", "Sunday squad").putExtra("TYPE", "Solo")
                .putExtra("TOTAL", "4").putExtra("JOINSTATUS", "false").putExtra("GAME_NAME", "Free Fire");
        SelectMatchPositionActivity activity = Robolectric.buildActivity(SelectMatchPositionActivity.class, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    /**
     * Opens the join screen for match 11 with ENTRY_FEE "10" and PUBG_ID "player1"; positions is
     * the JSON array the picker would pass on.
     */
    private JoiningMatch joining(String positions) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoiningMatch.class).putExtra("MATCH_ID", "11")
                .putExtra("MATCH_NAME", "Sunday squad").putExtra("JOINSTATUS", "false").putExtra("POSITIONS", positions)
                .putExtra("ENTRY_FEE", "10").putExtra("PUBG_ID", "player1");
        JoiningMatch activity = Robolectric.buildActivity(JoiningMatch.class, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    /**
     * Returns the i-th player-name box; the boxes are the children of R.id.playernamesll, one per
     * chosen position.
     */
    private static EditText name(JoiningMatch activity, int i) {
        return (EditText) ((LinearLayout) activity.findViewById(R.id.playernamesll)).getChildAt(i);
    }

    @Test
    public void pickPositionEnterNameAndJoinTakesTheFee() throws Exception {
        SelectMatchPositionActivity select = positions("11");
        LinearLayout boxes = select.findViewById(R.id.positionll);
        assertEquals(4, boxes.getChildCount());
        ((CheckBox) boxes.getChildAt(1)).setChecked(true);
        select.findViewById(R.id.joinpositionbtn).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(JoiningMatch.class.getName(), next.getComponent().getClassName());
        assertEquals("[{\"team\":\"2\",\"position\":\"1\"}]", next.getStringExtra("POSITIONS"));

        JoiningMatch join = joining(next.getStringExtra("POSITIONS"));
        // The balance line ends with 200.00, and the first name box is prefilled from PUBG_ID.
        assertTrue(join.balanceText.getText().toString().endsWith("200.00"));
        assertEquals("player1", name(join, 0).getText().toString());
        join.findViewById(R.id.joinmatchbtn).performClick();
        StandInServer.waitForNetwork();
        Intent success = shadowOf(join).getNextStartedActivity();
        assertEquals(SuccessJoinActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("11", success.getStringExtra("MATCH_ID"));
        JsonObject member = server.app.state.getAsJsonObject("members").getAsJsonObject("1");
        // After this one-position join, the server must hold join_money 40.0 for member 1.
        assertEquals(40.0, member.get("join_money").getAsDouble(), 0.001);

        // Reopening the picker for the same match must disable slot 1, because the server now
        // counts that slot as taken.
        SelectMatchPositionActivity again = positions("11");
        CheckBox taken = (CheckBox) ((LinearLayout) again.findViewById(R.id.positionll)).getChildAt(1);
        assertFalse(taken.isEnabled());
    }

    @Test
    public void playerNamesMustBeFilledAndUnique() throws Exception {
        // Two positions give two name boxes. The first box is prefilled with player1 and the
        // second is empty, so the first click fails on the empty name. Filling the second box with
        // player1 as well then fails on uniqueness. No network wait is needed because validation
        // stops before any request.
        JoiningMatch join = joining("[{\"team\":\"1\",\"position\":\"1\"},{\"team\":\"2\",\"position\":\"1\"}]");
        join.findViewById(R.id.joinmatchbtn).performClick();
        assertEquals(join.getString(R.string.please_enter_player_name), ShadowToast.getTextOfLatestToast());
        name(join, 1).setText("player1");
        join.findViewById(R.id.joinmatchbtn).performClick();
        assertEquals(join.getString(R.string.please_enter_unique_player_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalIsShownAndNothingIsTaken() throws Exception {
        JsonObject member = server.app.state.getAsJsonObject("members").getAsJsonObject("1");
        // join_money 5 and wallet_balance 0 cannot cover the fee of 10, so the server refuses. Its
        // message is shown as a toast and no next activity is started.
        member.addProperty("join_money", 5.0);
        member.addProperty("wallet_balance", 0.0);
        JoiningMatch join = joining("[{\"team\":\"1\",\"position\":\"1\"}]");
        join.findViewById(R.id.joinmatchbtn).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Your balance is not enough to join this match", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(join).getNextStartedActivity());

        // For the unknown match id 99 the server answers "No such match"; the picker shows that
        // message and sends the user to SelectedGameActivity.
        SelectMatchPositionActivity unknown = positions("99");
        assertEquals("No such match", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectedGameActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceBelowOneIsAddedToWholeJoinMoney() throws Exception {
        // wallet_balance 0.5 plus join_money 5 must show as a balance ending in " 5.50", formatted
        // to two decimals.
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("wallet_balance", 0.5);
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("join_money", 5);
        assertTrue(joining("[]").balanceText.getText().toString().endsWith(" 5.50"));
    }
}
