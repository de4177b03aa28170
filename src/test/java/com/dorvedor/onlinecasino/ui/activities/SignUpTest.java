/*
 * Covers account creation. The tests expect CreateNewAccount to start OtpVerifyActivity once the
 * form passes. The code screen should accept only the six-digit code last logged under the
 * PhoneAuthProvider tag, then register the user, store them locally and open HomeActivity. The
 * refusals checked are a mobile number already registered, mismatched passwords, a wrong code, and
 * a user name already taken after a resend. sentCode reads the log, so it works only after a code
 * has been logged.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public StandInServer server = new StandInServer();

    private static Intent fillAndSend(CreateNewAccount activity, String userName, String mobile) throws InterruptedException {
        String[] values = {"Asha", "Rao", userName, "+91", mobile, userName + "@example.com", "pass1234", "pass1234"};
        int[] ids = {R.id.signupfirstname, R.id.signuplastname, R.id.signupusername, R.id.signupcountrycode, R.id.signupmobile,
                R.id.signupemail, R.id.signuppassword, R.id.signupconfirmpassword};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        activity.findViewById(R.id.signupbtn).performClick();
        StandInServer.waitForNetwork();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void phoneCodeRegistersAndOpensHome() throws Exception {
        CreateNewAccount form = Robolectric.buildActivity(CreateNewAccount.class).setup().get();
        // The number 9123456789 is not registered, so the form moves on to the code screen. Its
        // intent is passed unchanged to the next build, carrying the form's extras.
        Intent codeScreen = fillAndSend(form, "asha", "9123456789");
        assertEquals(OtpVerifyActivity.class.getName(), codeScreen.getComponent().getClassName());
        OtpVerifyActivity activity = Robolectric.buildActivity(OtpVerifyActivity.class, codeScreen).setup().get();
        EditText otp = activity.findViewById(R.id.otpview);
        // Always types a wrong code: if the logged code is "000000" it types "111111", otherwise
        // "000000". After the "Wrong otp" toast the field is expected to be cleared.
        otp.setText("000000".equals(sentCode()) ? "111111" : "000000");
        StandInServer.waitForNetwork();
        assertEquals("Wrong otp", ShadowToast.getTextOfLatestToast());
        assertEquals("", otp.getText().toString());
        // With the right code the test expects HomeActivity, the local user asha/Asha, and a
        // server members map holding 4 entries.
        otp.setText(sentCode());
        StandInServer.waitForNetwork();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("asha", new UserLocalStore(activity).getLoggedInUser().getUsername());
        assertEquals("Asha", new UserLocalStore(activity).getLoggedInUser().getFirstName());
        assertEquals(4, server.app.state.getAsJsonObject("members").size());
    }

    @Test
    public void takenNumberOrMismatchedPasswordsAreRefused() throws Exception {
        CreateNewAccount form = Robolectric.buildActivity(CreateNewAccount.class).setup().get();
        // 9876543210 is already on the server, so nothing is started and the toast explains why.
        // Only the confirm field is then changed, and its error is asserted without waiting on the
        // network.
        assertNull(fillAndSend(form, "asha", "9876543210"));
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.signupconfirmpassword)).setText("other");
        form.findViewById(R.id.signupbtn).performClick();
        assertEquals("Passwords do not match", ((EditText) form.findViewById(R.id.signupconfirmpassword)).getError().toString());
    }

    @Test
    public void codeBeforeAnyWasSentThenARefusedRegistration() throws Exception {
        // as after an instant verification: the code screen opens without a verification id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerifyActivity.class).putExtra("USER_NAME", "demo")
                .putExtra("MOBILE_NO", "9123456780").putExtra("EMAIL_ID", "d2@example.com").putExtra("PASS", "pass1234")
                .putExtra("COUNTRY_CODE", "+91");
        // A code typed before any was sent must give "Wrong otp".
        OtpVerifyActivity activity = Robolectric.buildActivity(OtpVerifyActivity.class, intent).setup().get();
        EditText otp = activity.findViewById(R.id.otpview);
        otp.setText("123456");
        assertEquals("Wrong otp", ShadowToast.getTextOfLatestToast());
        // Advances the main looper clock 61 seconds before the resend click, so any timer delaying
        // a resend has elapsed. The idle call then runs the posted work, so the new code is in the
        // log before sentCode reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        activity.findViewById(R.id.otpresend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        otp.setText(sentCode());
        StandInServer.waitForNetwork();
        // The name "demo" is taken on the server, so the registration is refused with a toast and
        // the dialog is closed.
        assertEquals("User name already taken", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The code the phone sign-in stand-in logged last. */
    private static String sentCode() {
        // Takes the last entry logged under the tag and returns the final six characters of its
        // message; a message ending in "482913" gives "482913". With nothing logged, get(-1)
        // throws.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String message = logs.get(logs.size() - 1).msg;
        return message.substring(message.length() - 6);
    }
}
