/*
 * Drives the first fragment of the ludo screen after LudoActivityTest.openLudo loads it. Search
 * filters the list after a delay, so the test advances the main looper's clock instead of
 * sleeping. Accepting goes through two dialogs, the second of which can hold a password field. The
 * tests then read the row's play button text, the latest toast and member "1"'s join_money in
 * server state.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.ui.activities.LudoActivity;
import com.dorvedor.onlinecasino.ui.activities.LudoActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The ongoing challenges tab: list, delayed search, play warning, user detail and accept. */
@RunWith(RobolectricTestRunner.class)
public class OnGoingLudoFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Forces a measure and layout so view holders exist; it must be called again whenever the list
     * is rebuilt, as after closing search.
     */
    private static OnGoingLudoFragment ongoing(LudoActivity activity) {
        OnGoingLudoFragment fragment = (OnGoingLudoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1000, 2000);
        return fragment;
    }

    private static TextView play(OnGoingLudoFragment fragment, int row) {
        // Returns the row's play button; it is null if that row was not laid out.
        return fragment.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ludoplaybtn);
    }

    @Test
    public void listSearchAndAccept() throws Exception {
        LudoActivity activity = LudoActivityTest.openLudo();
        OnGoingLudoFragment fragment = ongoing(activity);
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());

        // 3500 ms of looper time covers the search delay; filtering on "1002" leaves one of the
        // three challenges.
        activity.searchEditText.setText("1002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        activity.findViewById(R.id.ludosearchclose).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // The fragment is looked up and laid out again because closing the search rebuilt the
        // list.
        fragment = ongoing(activity);
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());

        TextView button = play(fragment, 0);
        button.performClick();
        // The first positive click passes the play warning and the second confirms the user detail
        // dialog; row 0 goes through without a password.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Accepted", button.getText().toString());
        assertEquals("Challenge accepted successfully", ShadowToast.getTextOfLatestToast());
        // The entry is expected to leave join_money at 40.0.
        assertEquals(40.0, server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("join_money").getAsDouble(), 0.001);
    }

    @Test
    public void wrongPasswordAndLowBalanceKeepTheChallengeOpen() throws Exception {
        LudoActivity activity = LudoActivityTest.openLudo();
        OnGoingLudoFragment fragment = ongoing(activity);
        play(fragment, 1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        details.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The detail dialog's view is a LinearLayout whose second child is the password field;
        // with nothing typed, the positive button sets an error on it and the dialog stays open.
        EditText password = (EditText) ((LinearLayout) shadowOf(details).getView()).getChildAt(1);
        assertNotNull(password.getError());
        assertEquals(true, details.isShowing());

        // join_money 5.0 and wallet_balance 0.0 leave too little for row 0's entry, so the accept
        // must be refused and the button must keep "Play".
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("join_money", 5.0);
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("wallet_balance", 0.0);
        TextView button = play(fragment, 0);
        button.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Insufficient balance in your wallet", ShadowToast.getTextOfLatestToast());
        assertEquals("Play", button.getText().toString());
    }
}
