/*
 * Works on the ludo screen's second and third fragments after LudoActivityTest.openLudo has loaded
 * them, taking each by its index in the fragment manager. Rows are fetched only after forcing a
 * layout. One test checks share, chat and open on the rows before canceling the waiting challenge.
 * The other marks that challenge accepted in server state first and expects the cancel to be
 * refused, with the row unchanged.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.ui.activities.LudoActivity;
import com.dorvedor.onlinecasino.ui.activities.LudoActivityTest;
import com.dorvedor.onlinecasino.ui.activities.LudoChatActivity;
import com.dorvedor.onlinecasino.ui.activities.SelectedMyContestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My challenges (cancel, share, chat, open) and the results tab. */
@RunWith(RobolectricTestRunner.class)
public class MyContestLudoFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * A RecyclerView makes no view holders until it is measured and laid out; 1000 by 2000 pixels
     * gives room for the rows used here, and findViewHolderForAdapterPosition returns null for any
     * row that did not fit.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cancelShareChatAndResults() throws Exception {
        LudoActivity activity = LudoActivityTest.openLudo();
        // Index 1 of getFragments() depends on the order the activity adds its fragments; the
        // ongoing tab sits at index 0 and the results at index 2.
        MyContestLudoFragment mine = (MyContestLudoFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals(2, mine.recyclerView.getAdapter().getItemCount());
        // The same row view and status label are kept and reused below, so the cancel must update
        // the row in place.
        View waiting = row(mine.recyclerView, 0);
        TextView status = waiting.findViewById(R.id.mychallengestatus);
        assertEquals("Waiting", status.getText().toString());

        waiting.findViewById(R.id.mychallengeshare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the failure message so a mismatch prints the whole share text.
        assertTrue(text, text.contains("Ludo King match!\n\nEntry : 5"));

        row(mine.recyclerView, 1).findViewById(R.id.mychallengechat).performClick();
        assertEquals(LudoChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        waiting.performClick();
        Intent contest = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectedMyContestActivity.class.getName(), contest.getComponent().getClassName());
        // Opening the row passes its contest id, "4", for the waiting challenge.
        assertEquals("4", contest.getStringExtra("CONTEST_ID"));

        waiting.findViewById(R.id.mychallengeaction).performClick();
        // The cancel action asks for confirmation first; only the positive button sends the
        // request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Canceled", status.getText().toString());
        // After the cancel, join_money is expected at 55.0, read as a double and compared within
        // 0.001.
        assertEquals(55.0, server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("join_money").getAsDouble(), 0.001);

        ResultLudoFragment results = (ResultLudoFragment) activity.getSupportFragmentManager().getFragments().get(2);
        assertEquals("Won", ((TextView) row(results.recyclerView, 0).findViewById(R.id.mychallengestatus)).getText().toString());
    }

    @Test
    public void acceptedMeanwhileCannotBeCanceled() throws Exception {
        LudoActivity activity = LudoActivityTest.openLudo();
        MyContestLudoFragment mine = (MyContestLudoFragment) activity.getSupportFragmentManager().getFragments().get(1);
        View waiting = row(mine.recyclerView, 0);
        // The test treats index 3 of the ludo challenges as the waiting row's challenge; setting
        // accept_status to "1" after the list loaded means the server sees it accepted while the
        // row still shows "Waiting".
        server.app.state.getAsJsonObject("ludo").getAsJsonArray("challenges").get(3).getAsJsonObject().addProperty("accept_status", "1");
        waiting.findViewById(R.id.mychallengeaction).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInServer.waitForNetwork();
        // The refusal comes only from the reply, so the row keeps "Waiting".
        assertEquals("Challenge can not be canceled now", ShadowToast.getTextOfLatestToast());
        assertEquals("Waiting", ((TextView) waiting.findViewById(R.id.mychallengestatus)).getText().toString());
    }
}
