/*
 * Checks sign-in with a Google account held by AccountManager. signIn adds the account with its id
 * and names as user data, taps the Google button and waits. A known member with a mobile number
 * goes straight to HomeActivity. A member without one must enter a number: a registered number is
 * rejected, and for a new one a code is sent. The code is read from the PhoneAuthProvider log, and
 * typing it finishes sign-in. With no account on the device the tap only toasts.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.widget.EditText;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleLoginTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void memberWithoutMobileVerifiesOneThenOpensHome() throws Exception {
        // This email belongs to no member with a mobile number, so a mobile dialog opens instead
        // of the home screen.
        MainActivity activity = signIn("g-42", "neo@example.com", "Neo", "Anderson");
        StandInServer.waitForNetwork();
        Dialog mobileDialog = ShadowDialog.getLatestDialog();
        ((EditText) mobileDialog.findViewById(R.id.mobilenumber)).setText("9876543210");
        // 9876543210 is already held by another member, so the server refuses it.
        mobileDialog.findViewById(R.id.mobilesend).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast());
        ((EditText) mobileDialog.findViewById(R.id.mobilenumber)).setText("9111111111");
        mobileDialog.findViewById(R.id.mobilesend).performClick();
        StandInServer.waitForNetwork();
        EditText otp = activity.otpDialog.findViewById(R.id.dialogotp);
        String code = sentCode();
        // Picks a code that surely differs from the sent one: "111111" if the sent code is
        // "000000", otherwise "000000".
        otp.setText("000000".equals(code) ? "111111" : "000000");
        StandInServer.waitForNetwork();
        assertEquals("Invalid code, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Entering the code starts the check on its own; no button is tapped.
        otp.setText(code);
        StandInServer.waitForNetwork();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9111111111", new UserLocalStore(activity).getLoggedInUser().getPhone());
        // The server now has a member with both the Google email and the new mobile number.
        assertTrue(server.app.state.getAsJsonObject("members").asMap().values().stream().anyMatch(m ->
                m.toString().contains("\"email_id\":\"neo@example.com\"") && m.toString().contains("\"mobile_no\":\"9111111111\"")));
    }

    @Test
    public void memberWithMobileOpensHomeAtOnce() throws Exception {
        MainActivity activity = signIn("g-1", "demo@example.com", "Demo", "Player");
        StandInServer.waitForNetwork();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("token-1", new UserLocalStore(activity).getLoggedInUser().getToken());
    }

    @Test
    public void noGoogleAccountOnTheDeviceFails() {
        // No account is added, so the tap finds none and only toasts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.googlelogin).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("No Google account on this device", ShadowToast.getTextOfLatestToast());
    }

    /** Puts a Google account on the device and taps "Sign in with Google". */
    private static MainActivity signIn(String id, String email, String givenName, String familyName) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountManager accounts = AccountManager.get(activity);
        // The account type "com.google" is what marks it as a Google account.
        Account account = new Account(email, "com.google");
        shadowOf(accounts).addAccount(account);
        accounts.setUserData(account, "id", id);
        accounts.setUserData(account, "given_name", givenName);
        accounts.setUserData(account, "family_name", familyName);
        activity.findViewById(R.id.googlelogin).performClick();
        // Runs the work posted by the click before waiting on the network.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StandInServer.waitForNetwork();
        return activity;
    }

    private static String sentCode() {
        // Takes the newest log entry for the tag and returns its last six characters.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String message = logs.get(logs.size() - 1).msg;
        return message.substring(message.length() - 6);
    }
}
