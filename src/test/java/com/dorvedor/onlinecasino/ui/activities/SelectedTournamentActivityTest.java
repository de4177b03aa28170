/*
 * Drives SelectedTournamentActivity under Robolectric with the StandInServer rule and checks how a
 * match screen reflects the user's join state. An open match allows joining and forwards the
 * player count and match type to SelectMatchPositionActivity. A joined live match shows room
 * details that copy to the clipboard, and its player row can be renamed through a dialog. A joined
 * match and a full match both keep the join button disabled. Every test opens the screen through
 * open, which stores a logged-in user first and waits for network replies before any assertion
 * runs.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.fragments.FragmentSelectedTournamentDescription;
import com.dorvedor.onlinecasino.ui.fragments.FragmentSelectedTournamentJoinedeMember;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectedTournamentActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Saves user 1 locally before building, then runs the activity's whole setup lifecycle with
     * the match id in M_ID and the list state in FROM (UPCOMING or LIVE here). waitForNetwork lets
     * the requests started during setup finish, so the views already hold server data when the
     * test reads them.
     */
    private SelectedTournamentActivity open(String matchId, String from) throws InterruptedException {
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(
                new CurrentUser("1", "player1", "secret", "p1@example.com", "9000000001", "token1", "", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedTournamentActivity.class)
                .putExtra("M_ID", matchId).putExtra("FROM", from);
        SelectedTournamentActivity activity = Robolectric.buildActivity(SelectedTournamentActivity.class, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    /**
     * Returns the first attached fragment of the given type. If none is attached it throws an
     * AssertionError carrying the type's simple name, so a missing tab fails the test with a
     * readable message.
     */
    private static <T extends Fragment> T tab(SelectedTournamentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void openMatchIsShownAndJoinOpensThePositions() throws Exception {
        // Match 11 has the title "Sunday squad" and no members yet, so the members tab shows its
        // empty view.
        SelectedTournamentActivity activity = open("11", "UPCOMING");
        assertEquals("Sunday squad", activity.matchTitle.getText().toString());
        assertTrue(activity.joinButton.isEnabled());
        assertEquals(View.VISIBLE, tab(activity, FragmentSelectedTournamentJoinedeMember.class).emptyView.getVisibility());
        // The click only records the intent, so the test reads its extras directly: TOTAL is "4"
        // and TYPE is "Solo".
        activity.joinButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectMatchPositionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("TOTAL"));
        assertEquals("Solo", next.getStringExtra("TYPE"));
    }

    @Test
    public void joinedLiveMatchShowsRoomMembersAndRenamesThePlayer() throws Exception {
        // Match 12 is one that user 1 has joined. Opened from LIVE, the join button is gone and
        // exactly one member row appears.
        SelectedTournamentActivity activity = open("12", "LIVE");
        assertEquals(View.GONE, activity.joinButton.getVisibility());
        assertEquals(1, tab(activity, FragmentSelectedTournamentJoinedeMember.class).membersLayout.getChildCount());
        FragmentSelectedTournamentDescription description = tab(activity, FragmentSelectedTournamentDescription.class);
        assertEquals(View.VISIBLE, description.roomLayout.getVisibility());
        // Each copy click replaces the primary clip, so item 0 is read right after its own click:
        // first the room id, then the password.
        description.getView().findViewById(R.id.copyroomid).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("8123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        description.getView().findViewById(R.id.copyroompassword).performClick();
        assertEquals("ff42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the first player row opens the rename dialog. An empty name must leave the
        // dialog showing. "sniper1" must close it, store the new pubg_id in entry 0 of the
        // server's match_join array and finish the activity.
        description.playersLayout.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.newplayername)).setText("");
        dialog.findViewById(R.id.newok).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.newplayername)).setText("sniper1");
        dialog.findViewById(R.id.newok).performClick();
        StandInServer.waitForNetwork();
        assertFalse(dialog.isShowing());
        assertEquals("sniper1", server.app.state.getAsJsonArray("match_join").get(0).getAsJsonObject().get("pubg_id").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullAndJoinedMatchesCannotBeJoined() throws Exception {
        // The same joined match 12, opened from UPCOMING, shows the already_joined text on a
        // disabled button. Match 13 is full, and it is opened as a second activity in the same
        // test.
        SelectedTournamentActivity joined = open("12", "UPCOMING");
        assertFalse(joined.joinButton.isEnabled());
        assertEquals(joined.getString(R.string.already_joined), joined.joinButton.getText().toString());
        SelectedTournamentActivity full = open("13", "UPCOMING");
        assertFalse(full.joinButton.isEnabled());
    }
}
