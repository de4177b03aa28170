/*
 * Robolectric tests for the wallet screen, which is opened through open with a FROM extra that
 * decides where back leads, after member 1 is stored locally. The tests check the balance figures
 * and the transaction list taken from server state, and the buttons that start the add, withdraw
 * and home screens. They also cover the reload broadcast and the pull-to-refresh path, both of
 * which finish the screen and restart it. Further cases cover dropping all-zero rows and number
 * formatting in an Arabic locale. Server state is edited before a screen is opened so that the
 * response carries the changed values.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.gson.JsonObject;

import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Signs in the seeded member 1 (wallet.json) the way the app keeps a user. */
    static void signIn() {
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(new CurrentUser("1", "player1",
                "secret", "pat@example.com", "9876543210", "token-1", "Pat", "Lee"));
    }

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * Static and package-visible. Returns the controller after setup and the network wait, so
     * balances are already filled when a caller calls get.
     */
    static ActivityController<MyWalletActivity> open(String from) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("FROM", from);
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class, intent).setup();
        StandInServer.waitForNetwork();
        return controller;
    }

    @Test
    public void walletShowsBalancesHistoryAndOpensAddAndWithdraw() throws Exception {
        MyWalletActivity activity = open("PLAY").get();

        // The expected figures come from member 1's seeded server record. Only the end of the
        // winnings text is compared, so any leading label is allowed.
        assertEquals("200.00", ((TextView) activity.findViewById(R.id.balanceinwallet)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.winmoneyinwallet)).getText().toString().endsWith("150.00"));
        assertEquals("100.00", ((TextView) activity.findViewById(R.id.earnings)).getText().toString());
        assertEquals("0.00", ((TextView) activity.findViewById(R.id.payouts)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.transactionrv);
        // Forces a measure and a layout pass over a 480 by 1600 area, so rows are bound and
        // getChildAt(0) returns a view.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Won match", ((TextView) list.getChildAt(0).findViewById(R.id.transactionnote)).getText().toString());
        // The first row is the win, shown as a plus sign followed by the amount without decimals.
        assertEquals("+ 100", ((TextView) list.getChildAt(0).findViewById(R.id.transactionamount)).getText().toString());

        activity.findViewById(R.id.addbtn).performClick();
        assertEquals(AddMoneyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.withdrawbtn).performClick();
        assertEquals(WithdrawMoneyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.backfromwallet).performClick();
        // When the screen was opened from PLAY, back returns home with N set to 1; the test
        // without a FROM value expects 2.
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("N"));
    }

    @Test
    public void reloadBroadcastAndPullToRefreshReopenTheWallet() throws Exception {
        MyWalletActivity activity = open("ONGOINGLOTTERY").get();
        // The reload broadcast is delivered on the main looper, so idling it lets the screen
        // finish and start itself again with the same FROM value.
        activity.sendBroadcast(new Intent("reload"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals("ONGOINGLOTTERY", again.getStringExtra("FROM"));

        MyWalletActivity second = open("ME").get();
        // Calls the refresh listener directly instead of swiping; it is expected to finish the
        // screen and start MyWalletActivity again.
        new WalletRefreshListener(second, 0).onRefresh();
        assertTrue(second.isFinishing());
        assertEquals(MyWalletActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerWithoutFillHidesZeroRowsAreDroppedAndBackWithoutFromGoesToTheMeTab() throws Exception {
        // Runs the splash flow first; with no ad fill, the banner is expected to be GONE.
        FirstActivityTest.startSplash();
        MyWalletActivity activity = open(null).get();
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.adView).getVisibility());
        // Feeds a row whose money fields are all 0 straight into the screen's parser; such rows
        // are dropped, which leaves transactions empty.
        activity.JSON_PARSE_DATA_AFTER_WEBCALL(new org.json.JSONArray("[{\"transaction_id\":\"9\",\"note\":\"x\",\"match_id\":\"0\","
                + "\"note_id\":\"0\",\"date\":\"d\",\"join_money\":\"0\",\"win_money\":\"0\",\"deposit\":\"0\",\"withdraw\":\"0\"}]"));
        assertEquals(0, activity.transactions.size());
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // With no FROM extra, back goes home with N set to 2.
        assertEquals("2", back.getStringExtra("N"));
    }

    @Test
    public void balanceBelowOneCountsInArabicAndOneThatIsNoNumberIsLeftOut() throws Exception {
        // Persists the Arabic locale before the screen opens, and the expected text is built with
        // the same locale, so the digits match.
        LocaleHelper.persist(RuntimeEnvironment.getApplication(), "ar");
        JsonObject member = server.app.state.getAsJsonObject("members").getAsJsonObject("1");
        member.addProperty("wallet_balance", 0.5);
        member.addProperty("join_money", 5);
        MyWalletActivity activity = open("ME").get();
        // A wallet balance of 0.5 plus join money of 5 gives 5.5, shown with two decimals. The
        // winnings text is checked for 0.50 in Western digits.
        assertEquals(String.format(new Locale("ar"), "%.2f", 5.5), activity.balanceInWallet.getText().toString());
        assertTrue(activity.winMoneyInWallet.getText().toString().endsWith("0.50"));

        // A non-numeric balance leaves the balance text empty instead of failing. The same member
        // object is changed, so the reopened screen receives the new value.
        member.addProperty("wallet_balance", "");
        assertEquals("", open("ME").get().balanceInWallet.getText().toString());
    }
}
