/*
 * Robolectric tests for the lottery detail screen. The screen is built from intent extras such as
 * FROM, LID and STATUS after LotteryActivityTest signs a member in. The helper tabText reads text
 * from the description fragment and the joined-member fragment. The tests check that joining
 * charges the entry fee, that the join button follows the status and the screen it was opened
 * from, and that a full lottery is refused.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.ui.fragments.FragmentSelectedLotteryDescription;
import com.dorvedor.onlinecasino.ui.fragments.FragmentSelectedLotteryJoinedeMember;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectedLotteryActivityTest {
    @Rule public StandInServer server = new StandInServer();

    @Before
    public void before() {
        LotteryActivityTest.signIn();
    }

    /**
     * Only FROM, LID and STATUS vary between tests; the other extras fix the title, fee and
     * description that the assertions read.
     */
    private SelectedLotteryActivity open(String from, String lotteryId, String status) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedLotteryActivity.class)
                .putExtra("FROM", from).putExtra("LID", lotteryId).putExtra("TITLE", "Daily draw").putExtra("BANER", "")
                .putExtra("STATUS", status).putExtra("TIME", "2026-12-20 18:00").putExtra("ENTRYFEE", "10")
                .putExtra("PRIZE", "100").putExtra("WONBY", "").putExtra("ABOUT", "One entry per member.").putExtra("JOINMEMBER", "1");
        SelectedLotteryActivity activity = Robolectric.buildActivity(SelectedLotteryActivity.class, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    private String tabText(SelectedLotteryActivity activity, Class<?> type, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Reads from the view of the first fragment of the given class, and throws if that
                // fragment has no view yet.
                return ((TextView) f.getView().findViewById(id)).getText().toString();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void showsTheLotteryAndJoinTakesTheFee() throws Exception {
        SelectedLotteryActivity activity = open("ONGOING", "1", "Register");
        assertEquals("Daily draw", activity.title.getText().toString());
        assertTrue(tabText(activity, FragmentSelectedLotteryDescription.class, R.id.lotterydescription).contains("Entry fee: 10"));
        // The member list for lottery 1 is numbered from 1.
        assertEquals("1. player2", tabText(activity, FragmentSelectedLotteryJoinedeMember.class, R.id.lotteryjoinedmembers));

        activity.joinButton.performClick();
        StandInServer.waitForNetwork();
        assertEquals("Registered", activity.joinButton.getText().toString());
        assertEquals("Registration successfully", ShadowToast.getTextOfLatestToast());
        // Member 1's join money on the server is expected to read 40 after paying the 10 fee.
        assertEquals("40", server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("join_money").getAsString());

        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void joinButtonFollowsStatusAndScreen() throws Exception {
        // A Full status disables the button, and a screen opened from RESULT hides it.
        assertFalse(open("ONGOING", "2", "Full").joinButton.isEnabled());
        assertEquals(View.GONE, open("RESULT", "3", "").joinButton.getVisibility());
    }

    @Test
    public void fullLotteryIsRefused() throws Exception {
        // Status Register enables the button, but the server refuses the join for lottery 2, so
        // the label stays Register.
        SelectedLotteryActivity activity = open("ONGOING", "2", "Register");
        activity.joinButton.performClick();
        StandInServer.waitForNetwork();
        assertEquals("Lottery is full", ShadowToast.getTextOfLatestToast());
        assertEquals("Register", activity.joinButton.getText().toString());
    }
}
