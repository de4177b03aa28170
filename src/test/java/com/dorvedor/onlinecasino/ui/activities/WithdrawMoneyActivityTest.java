/*
 * Tests WithdrawMoneyActivity for user 1 against StandInServer. A three-option RadioGroup picks
 * the payout method, and each method sets the input hint and how the entered amount converts into
 * the shown payout. Submit is enabled only with an amount and a field value the method accepts.
 * The server then either accepts, debits the wallet and returns to MyWalletActivity, or refuses
 * with a toast and starts nothing.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawMoneyActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    private WithdrawMoneyActivity activity;

    @Before
    public void setUp() throws Exception {
        // Reuses MyWalletActivityTest's sign-in, so both suites start from the same user. The
        // activity is built afterwards, and setup's requests finish before any test runs.
        MyWalletActivityTest.signIn();
        activity = Robolectric.buildActivity(WithdrawMoneyActivity.class).setup().get();
        StandInServer.waitForNetwork();
    }

    /**
     * Reads the text of any TextView by id.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawByMobileNumberTakesTheWinMoneyAndReturnsToTheWallet() throws Exception {
        RadioGroup methods = activity.findViewById(R.id.withdrawmethodgroup);
        // The first method is selected by default, out of three.
        assertEquals(3, methods.getChildCount());
        assertEquals("Withdraw to Paytm", text(R.id.withdrawto));
        assertEquals("Mobile number", String.valueOf(((TextInputLayout) activity.findViewById(R.id.withdrawfieldlayout)).getHint()));
        Button submit = activity.findViewById(R.id.withdrawsubmit);

        ((EditText) activity.findViewById(R.id.withdrawamount)).setText("50");
        assertEquals("You will get ₹50.00", text(R.id.youwillget));
        ((EditText) activity.findViewById(R.id.withdrawfield)).setText("98765");
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.withdrawfield)).setText("9876543210");
        assertTrue(submit.isEnabled());

        submit.performClick();
        StandInServer.waitForNetwork();
        assertEquals("Withdraw request sent", ShadowToast.getTextOfLatestToast());
        assertEquals(MyWalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the accepted withdrawal the server's wallet_balance is exactly 100.0 (delta 0).
        assertEquals(100.0, server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("wallet_balance").getAsDouble(), 0);
    }

    @Test
    public void otherMethodsConvertByTheirPointAndTheServerRefusesMoreThanTheWinMoney() throws Exception {
        RadioGroup methods = activity.findViewById(R.id.withdrawmethodgroup);
        // check takes a view id, so the third option is selected through its child's id.
        methods.check(methods.getChildAt(2).getId());
        assertEquals("Withdraw wallet address", String.valueOf(((TextInputLayout) activity.findViewById(R.id.withdrawfieldlayout)).getHint()));
        ((EditText) activity.findViewById(R.id.withdrawamount)).setText("500");
        assertEquals("You will get $5.00", text(R.id.youwillget));
        ((EditText) activity.findViewById(R.id.withdrawfield)).setText("0xabc");
        assertTrue(activity.findViewById(R.id.withdrawsubmit).isEnabled());

        activity.findViewById(R.id.withdrawsubmit).performClick();
        StandInServer.waitForNetwork();
        // The server refuses an amount above the win money, and the screen stays open.
        assertEquals("Insufficient win money", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.withdrawamount)).setText("");
        assertEquals("", text(R.id.youwillget));
        assertFalse(activity.findViewById(R.id.withdrawsubmit).isEnabled());
        // The back button opens MyWalletActivity rather than only closing the screen.
        activity.findViewById(R.id.backfromwithdraw).performClick();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
