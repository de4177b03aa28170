/*
 * Hosts PlayFragment in a bare AppCompatActivity after storing a user, and waits for its startup
 * requests before any check. The tests cover the balance, announcement, banner and game grid
 * filled from server state, tab switching, the wallet and announcement clicks, and pull to
 * refresh. They also cover number format in the Arabic locale, background threads ending once the
 * fragment is removed, a blocked member being signed out, and the empty tab when server.app is
 * stopped.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.activities.AnnouncementActivity;
import com.dorvedor.onlinecasino.ui.activities.MainActivity;
import com.dorvedor.onlinecasino.ui.activities.MyWalletActivity;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PlayFragmentTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Set by open(); the tests read started intents, preferences and strings through it.
     */
    private AppCompatActivity host;

    /**
     * Tests that change server state or the locale must do so before calling this, since the
     * fragment loads everything while attaching and during the wait that follows.
     */
    private PlayFragment open() throws InterruptedException {
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(
                new CurrentUser("1", "player1", "secret", "p1@example.com", "9000000001", "token1", "", ""));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlayFragment fragment = new PlayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StandInServer.waitForNetwork();
        return fragment;
    }

    @Test
    public void playTabShowsBalanceAnnouncementBannersAndGamesOfTheTab() throws Exception {
        PlayFragment fragment = open();
        // The balance is shown with two decimals.
        assertEquals("200.00", fragment.balanceText.getText().toString());
        assertEquals(View.VISIBLE, fragment.announcementCard.getVisibility());
        assertTrue(fragment.announcementText.getText().toString().contains("Free Fire cup every Sunday"));
        assertEquals(1, fragment.bannerPager.getAdapter().getCount());
        RecyclerView grid = fragment.gamesRecyclerView;
        assertEquals(1, grid.getAdapter().getItemCount());
        // After the first open, the test expects PrefShowCaseView to hold true under key "1".
        assertTrue(host.getSharedPreferences("PrefShowCaseView", 0).getBoolean("1", false));

        TabLayout tabs = fragment.tabLayout;
        // Selecting tab 1 rebinds the same grid; with one game on that tab the noupcoming view
        // stays hidden.
        tabs.getTabAt(1).select();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.noupcoming.getVisibility());

        // Clicks are checked one at a time, since getNextStartedActivity removes each intent it
        // returns.
        fragment.balanceText.performClick();
        Intent wallet = shadowOf(host).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("PLAY", wallet.getStringExtra("FROM"));
        fragment.announcementText.performClick();
        assertEquals(AnnouncementActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // pull to refresh restarts the screen on the Play tab
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and its onRefresh is called directly.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(host.findViewById(R.id.pullToRefreshplay))).onRefresh();
        // The restart finishes this activity and starts another whose N extra is "1".
        assertTrue(host.isFinishing());
        assertEquals("1", shadowOf(host).getNextStartedActivity().getStringExtra("N"));
    }

    @Test
    public void walletBelowOneCountsInTheTotalInArabic() throws Exception {
        // wallet_balance 0.5 must still count in the total, and the locale is persisted before
        // open() so that the fragment formats with it.
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("wallet_balance", 0.5);
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "ar");
        PlayFragment fragment = open();
        // 0.50 + 50.00, in Arabic digits and decimal separator
        assertEquals("\u0665\u0660\u066b\u0665\u0660", fragment.balanceText.getText().toString());
    }

    @Test
    public void closedPlayTabLeavesNoTimerOrQueueThreads() throws Exception {
        // Threads already running before the fragment opens are recorded, so only threads started
        // afterwards are counted.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        PlayFragment fragment = open();
        assertEquals(1, fragment.bannerPager.getAdapter().getCount());
        // After removal, every non-daemon thread started since the snapshot must end; daemon
        // threads are ignored.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        Set<Thread> left = new HashSet<>();
        // Threads can take a moment to stop, so the check polls 20 times at 100 ms, about two
        // seconds in all, and stops as soon as none are left.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            left.clear();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (!t.isDaemon() && !before.contains(t)) {
                    left.add(t);
                }
            }
            if (left.isEmpty()) {
                break;
            }
        }
        // Comparing the set's text makes a failure print the names of the threads left over.
        assertEquals("[]", left.toString());
    }

    @Test
    public void blockedMemberIsSignedOutAndSentToLogin() throws Exception {
        // With member_status "0" the fragment must show the blocked toast, clear the stored member
        // id and start MainActivity.
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("member_status", "0");
        open();
        assertEquals(host.getString(R.string.your_account_is_blocked_by_admin), ShadowToast.getTextOfLatestToast());
        assertEquals("", new UserLocalStore(host).getLoggedInUser().getMemberid());
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestsLeaveTheTabEmpty() throws Exception {
        // With server.app stopped before open(), the views are expected to keep their defaults: an
        // empty balance, a hidden announcement, and a hidden noupcoming view even on tab 1.
        server.app.stop();
        PlayFragment fragment = open();
        assertEquals("", fragment.balanceText.getText().toString());
        assertEquals(View.GONE, fragment.announcementCard.getVisibility());
        fragment.tabLayout.getTabAt(1).select();
        assertEquals(View.GONE, fragment.noupcoming.getVisibility());
    }
}
