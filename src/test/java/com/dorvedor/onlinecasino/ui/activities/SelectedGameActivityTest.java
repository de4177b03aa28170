/*
 * Robolectric tests for the game screen, which reads the chosen game from the gameinfo preferences
 * and shows the wallet balance plus three fragment tabs for ongoing, result and upcoming matches.
 * The helper open stores member 1 and the game id, builds the screen and waits for the network.
 * The helper tab finds a fragment by class, and row forces a layout so a RecyclerView row exists.
 * Game 1 has one match per tab and game 2 has none, and an Arabic locale case checks how the
 * balance sum is formatted.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.fragments.OnGoingFragment;
import com.dorvedor.onlinecasino.ui.fragments.ResultFragment;
import com.dorvedor.onlinecasino.ui.fragments.UpcomingFragment;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectedGameActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    private SelectedGameActivity open(String gameId) throws InterruptedException {
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(
                new CurrentUser("1", "player1", "secret", "p1@example.com", "9000000001", "token1", "", ""));
        // commit writes the preferences synchronously, so the game id is in place when the screen
        // is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("gameinfo", 0).edit()
                .putString("gameid", gameId).putString("gamename", "Free Fire").commit();
        // N is set to 1, and the first test expects the pager to start on item 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedGameActivity.class).putExtra("N", "1");
        SelectedGameActivity activity = Robolectric.buildActivity(SelectedGameActivity.class, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    private static <T extends Fragment> T tab(SelectedGameActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test, naming the missing fragment class, when no attached fragment matches.
        throw new AssertionError(type.getSimpleName());
    }

    static View row(RecyclerView list, int position) {
        // Exact 1000 by 2000 measure specs give the list room to bind its rows. A position outside
        // the laid-out rows has no holder, which leads to a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gameScreenShowsBalanceAndTheMatchesOfEachTab() throws Exception {
        SelectedGameActivity activity = open("1");
        assertEquals("200.00", activity.balanceView.getText().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, tab(activity, OnGoingFragment.class).recyclerView.getAdapter().getItemCount());
        assertEquals(1, tab(activity, ResultFragment.class).recyclerView.getAdapter().getItemCount());
        RecyclerView upcoming = tab(activity, UpcomingFragment.class).recyclerView;
        assertEquals(1, upcoming.getAdapter().getItemCount());

        // Clicking the only upcoming row opens the tournament screen with match 11 and FROM set to
        // UPCOMING.
        row(upcoming, 0).performClick();
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectedTournamentActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("11", match.getStringExtra("M_ID"));
        assertEquals("UPCOMING", match.getStringExtra("FROM"));
        // The balance view also starts a screen carrying FROM set to UPCOMING.
        activity.balanceView.performClick();
        assertEquals("UPCOMING", shadowOf(activity).getNextStartedActivity().getStringExtra("FROM"));
    }

    @Test
    public void gameWithoutMatchesShowsTheEmptyTexts() throws Exception {
        SelectedGameActivity activity = open("2");
        OnGoingFragment ongoing = tab(activity, OnGoingFragment.class);
        assertEquals(View.VISIBLE, ongoing.noMatchText.getVisibility());
        // Each tab uses its own string resource for its empty text.
        assertEquals(activity.getString(R.string.no_live_match_found), ongoing.noMatchText.getText().toString());
        assertEquals(activity.getString(R.string.no_completed_match_found), tab(activity, ResultFragment.class).noMatchText.getText().toString());
        assertEquals(View.VISIBLE, tab(activity, UpcomingFragment.class).noMatchText.getVisibility());
    }

    @Test
    public void balanceBelowOneIsAddedToWholeJoinMoneyInArabic() throws Exception {
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "ar");
        // A balance of 0.5 plus join money of 5 should show as 5.5 with two decimals, formatted
        // the way String.format renders it in the Arabic locale.
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("wallet_balance", 0.5);
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("join_money", 5);
        assertEquals(String.format(new Locale("ar"), "%.2f", 5.5), open("1").balanceView.getText().toString());
    }
}
