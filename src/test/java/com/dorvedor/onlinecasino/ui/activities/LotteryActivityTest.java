/*
 * Tests LotteryActivity, which shows the member's balance above a pager holding two
 * OngoingLotteryFragment tabs, one for ongoing lotteries and one for results, filled from the
 * StandInServer state. The static helpers are public so other tests can sign in, open the screen
 * on a chosen tab, and find and lay out a tab's list. Tapping the balance opens MyWalletActivity,
 * and refreshing a tab restarts the activity with its own intent.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.fragments.OngoingLotteryFragment;
import com.dorvedor.onlinecasino.ui.fragments.OngoingLotteryRefreshListener;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {
    @Rule public StandInServer server = new StandInServer();

    @Before
    public void before() {
        signIn();
    }

    /**
     * Stores member 1 with token "token-1" as the logged-in user; the screen loads this member's
     * balance and rows from the server.
     */
    public static void signIn() {
        new UserLocalStore(RuntimeEnvironment.getApplication())
                .storeUserData(new CurrentUser("1", "player1", "secret", "", "", "token-1", "", ""));
    }

    /**
     * Opens the screen with "N" as the tab index in string form, then waits for network so the
     * balance and both lists are loaded.
     */
    public static LotteryActivity open(String tab) throws InterruptedException {
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryActivity.class).putExtra("N", tab)).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    /**
     * Finds a tab by its results flag rather than its position. Every fragment in the manager is
     * cast to OngoingLotteryFragment, so any other fragment there would throw ClassCastException;
     * if no tab matches, AssertionError is thrown.
     */
    public static OngoingLotteryFragment tab(LotteryActivity activity, boolean results) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (((OngoingLotteryFragment) f).results == results) {
                return (OngoingLotteryFragment) f;
            }
        }
        throw new AssertionError("no tab");
    }

    public static RecyclerView list(LotteryActivity activity, boolean results) {
        RecyclerView list = tab(activity, results).recyclerView;
        // Measuring and laying out the list at 480 by 4000 pixels makes the RecyclerView bind its
        // rows as child views, so getChildAt can read them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void showsBalanceOngoingAndResultListsAndOpensWallet() throws Exception {
        LotteryActivity activity = open("1");

        // Tab "1" opens on the results page. The ongoing list holds 2 lotteries, and the first
        // result row names the winner.
        assertEquals("200", activity.balanceText.getText().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(2, list(activity, false).getAdapter().getItemCount());
        RecyclerView results = list(activity, true);
        assertEquals("Won by: player2", ((TextView) results.getChildAt(0).findViewById(R.id.lotteryregistertext)).getText().toString());

        activity.balanceText.performClick();
        Intent wallet = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        // The "FROM" extra "RESULTLOTTERY" tells the wallet screen where it was opened from.
        assertEquals("RESULTLOTTERY", wallet.getStringExtra("FROM"));

        // Refreshing the ongoing tab finishes the activity and starts its own intent again, so a
        // reload is a restart.
        new OngoingLotteryRefreshListener(tab(activity, false)).onRefresh();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyListsShowTheirTexts() throws Exception {
        // Replacing "lotteries" with an empty array makes both tabs show their empty text, each
        // with its own wording.
        server.app.state.add("lotteries", new JsonArray());
        LotteryActivity activity = open("0");

        assertEquals(View.VISIBLE, tab(activity, false).noOngoingText.getVisibility());
        assertEquals("No ongoing lottery found", tab(activity, false).noOngoingText.getText().toString());
        assertEquals("No lottery result found", tab(activity, true).noOngoingText.getText().toString());
    }

    @Test
    public void unknownMemberGetsNoBalanceAndNoRows() throws Exception {
        // Member 9 is not in the server state, so the balance stays empty and the ongoing list
        // never gets an adapter.
        new UserLocalStore(RuntimeEnvironment.getApplication())
                .storeUserData(new CurrentUser("9", "nobody", "", "", "", "token-9", "", ""));
        LotteryActivity activity = open("0");

        assertEquals("", activity.balanceText.getText().toString());
        assertNull(list(activity, false).getAdapter());
    }

    @Test
    public void balanceBelowOneIsAddedToWholeJoinMoney() throws Exception {
        // wallet_balance 0.5 plus join_money 5 is shown as "5.50".
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("wallet_balance", 0.5);
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("join_money", 5);
        assertEquals("5.50", open("0").balanceText.getText().toString());
    }
}
