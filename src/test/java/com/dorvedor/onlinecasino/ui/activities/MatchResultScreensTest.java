/*
 * Robolectric tests that sign member 1 in and open the match result, statistics, top-player,
 * leaderboard and announcement screens against the StandInServer rule, reading the rows each
 * screen adds to its listll layout. Each screen is built through open, which runs the full
 * lifecycle and then waits for network calls, so rows filled from responses exist before the
 * assertions run. The seeded server state drives the expected values, and one test removes
 * match_join entries to reach the empty case. The last test drives the two exits of the join
 * confirmation screen.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatchResultScreensTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        // Stores member 1 locally before each test, so every screen opened afterwards runs as a
        // signed-in member whose seeded results the assertions expect.
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(
                new CurrentUser("1", "player1", "secret", "p1@example.com", "9000000001", "token1", "", ""));
    }

    /**
     * Builds the activity through create, start and resume, then blocks until the started server
     * calls finish, so views filled from responses are ready when the caller inspects them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    private static String row(Activity activity, int i) {
        // Returns the text of the i-th child of listll and assumes every child is a TextView; a
        // missing index or another view type throws instead of failing an assertion.
        return ((TextView) ((LinearLayout) activity.findViewById(R.id.listll)).getChildAt(i)).getText().toString();
    }

    @Test
    public void resultStatisticsTopPlayersLeaderboardAndAnnouncements() throws Exception {
        Intent result = new Intent(RuntimeEnvironment.getApplication(), SelectedResultActivity.class).putExtra("M_ID", "13");
        SelectedResultActivity match = open(SelectedResultActivity.class, result);
        // Match 13 is expected to rank player1 first, and the same row carries the 412 figure that
        // the statistics, top-player and leaderboard screens repeat below.
        assertTrue(row(match, 0).startsWith("1. player1 (player1)"));
        assertTrue(row(match, 0).contains("412"));

        MyStatisticsActivity stats = open(MyStatisticsActivity.class, new Intent());
        // Two children are expected with the paid and won totals in the row at index 1; the row at
        // index 0 is not checked.
        assertEquals(2, ((LinearLayout) stats.findViewById(R.id.listll)).getChildCount());
        assertTrue(row(stats, 1).contains("Paid 0.00 | Won 412.00"));

        TopPlayerActivity top = open(TopPlayerActivity.class, new Intent());
        assertEquals("1. player1 412.00", row(top, 0));
        ((LinearLayout) top.findViewById(R.id.gametabsll)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, top.findViewById(R.id.listempty).getVisibility());
        top.findViewById(R.id.backfromlist).performClick();
        assertTrue(top.isFinishing());

        assertEquals("1. player1 412.00", row(open(LeaderboardActivity.class, new Intent()), 0));
        assertEquals("Free Fire cup every Sunday", row(open(AnnouncementActivity.class, new Intent()), 0));
    }

    @Test
    public void emptyAnswersShowTheEmptyText() throws Exception {
        // Drops the first two match_join entries before the screen opens, so the statistics answer
        // for member 1 has no rows to list.
        server.app.state.getAsJsonArray("match_join").remove(0);
        server.app.state.getAsJsonArray("match_join").remove(0);
        MyStatisticsActivity stats = open(MyStatisticsActivity.class, new Intent());
        assertEquals(View.VISIBLE, stats.findViewById(R.id.listempty).getVisibility());
    }

    @Test
    public void joinConfirmationLeadsHomeOrBackToTheGame() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessJoinActivity.class)
                .putExtra("MATCH_ID", "11").putExtra("MATCH_NAME", "Sunday squad");
        // Built directly instead of through open, because the assertions below read only intent
        // extras and started intents, so no network wait is used.
        SuccessJoinActivity done = Robolectric.buildActivity(SuccessJoinActivity.class, intent).setup().get();
        // The header joins the MATCH_NAME and MATCH_ID extras, so Sunday squad and 11 give Sunday
        // squad - Match #11.
        assertEquals("Sunday squad - Match #11", ((TextView) done.findViewById(R.id.successjoinmatchnameid)).getText().toString());
        done.findViewById(R.id.joinsuccesshome).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes each started intent in turn, so after the home click
        // this reads the back target and not the home intent again.
        done.onBackPressed();
        assertEquals(SelectedGameActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
