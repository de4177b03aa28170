/*
 * Drives the lottery list's rows through Robolectric with a stored user and the StandInServer
 * rule, whose server.app.state JSON the tests seed and then inspect. Each test opens
 * LotteryActivity through LotteryActivityTest.open("0") and takes a row's view holder. It then
 * clicks the register card or the row itself, and checks the row label, the latest toast, member
 * "1"'s stored fields and any started intent.
 */
package com.dorvedor.onlinecasino.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.ui.activities.LotteryActivity;
import com.dorvedor.onlinecasino.ui.activities.LotteryActivityTest;
import com.dorvedor.onlinecasino.ui.activities.SelectedLotteryActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryAdapterTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test method.
     */
    @Rule public StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        // Runs before each test, so every screen opens with a stored user.
        LotteryActivityTest.signIn();
    }

    /**
     * Returns the view holder bound at that adapter position, or null if the row was not laid out;
     * the cast assumes the adapter binds MyViewHolder.
     */
    private LotteryAdapter.MyViewHolder row(LotteryActivity activity, int position) {
        RecyclerView list = LotteryActivityTest.list(activity, false);
        return (LotteryAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Gson hands back the member object held inside the server state, so addProperty on the result
     * edits the live state, not a copy.
     */
    private JsonObject member() {
        return server.app.state.getAsJsonObject("members").getAsJsonObject("1");
    }

    @Test
    public void registerTakesTheFeeAndTheRowOpensTheLottery() throws Exception {
        LotteryActivity activity = LotteryActivityTest.open("0");
        LotteryAdapter.MyViewHolder row = row(activity, 0);
        assertEquals("Register", row.registerText.getText().toString());

        row.registerCard.performClick();
        StandInServer.waitForNetwork();
        assertEquals("Registered", row.registerText.getText().toString());
        assertEquals("Registration successfully", ShadowToast.getTextOfLatestToast());
        // The test expects the fee to show up in the member's join_money, which it reads back as
        // the string "40".
        assertEquals("40", member().get("join_money").getAsString());

        // The row itself, not the register card, opens the lottery detail; its extras carry the
        // lottery id, the label the row showed at that moment and the screen it came from.
        row.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectedLotteryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("LID"));
        assertEquals("Registered", intent.getStringExtra("STATUS"));
        assertEquals("ONGOING", intent.getStringExtra("FROM"));
    }

    @Test
    public void fullRowIsDisabledAndShortBalanceIsRefused() throws Exception {
        // join_money "0" and wallet_balance "5" leave too little for the first row's fee, and the
        // refused request must leave wallet_balance at "5".
        member().addProperty("join_money", "0");
        member().addProperty("wallet_balance", "5");
        LotteryActivity activity = LotteryActivityTest.open("0");
        // Row 1 is expected to be full already, so its card is disabled and reads "Full" before
        // any click.
        assertEquals("Full", row(activity, 1).registerText.getText().toString());
        assertFalse(row(activity, 1).registerCard.isEnabled());

        // row() is called again rather than keeping a holder, so each lookup sees the current
        // binding.
        row(activity, 0).registerCard.performClick();
        StandInServer.waitForNetwork();
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertEquals("Register", row(activity, 0).registerText.getText().toString());
        assertEquals("5", member().get("wallet_balance").getAsString());
    }

    @Test
    public void failedRequestClosesTheSpinnerAndKeepsTheRow() throws Exception {
        LotteryActivity activity = LotteryActivityTest.open("0");
        LotteryAdapter.MyViewHolder row = row(activity, 0);
        // Stopping server.app after the list has loaded lets the rows bind first, while the
        // register request afterwards gets no answer from it.
        server.app.stop();

        row.registerCard.performClick();
        StandInServer.waitForNetwork();
        // The adapter's loadingDialog must be dismissed even though the request did not succeed,
        // and the row must keep "Register".
        assertFalse(((LotteryAdapter) LotteryActivityTest.list(activity, false).getAdapter()).loadingDialog.isShowing());
        assertEquals("Register", row.registerText.getText().toString());
    }
}
