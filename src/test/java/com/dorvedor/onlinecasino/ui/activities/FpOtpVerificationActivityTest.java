/*
 * Checks the password reset step that follows a sent code. newPassword types the code, asserts the
 * new-password fields are now visible, fills matching passwords, submits and waits. The server
 * accepts the change only when the code matches the member's reset code; then it stores the
 * password and the app opens login. A second test lets the resend countdown end, sends a new code
 * and uses it.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
public class FpOtpVerificationActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    private static void newPassword(FpOtpVerificationActivity activity, String code) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.fpotpview)).setText(code);
        // Typing a code is enough to show the password fields; the server does the check on
        // submit.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.newpasslayout).getVisibility());
        ((EditText) activity.findViewById(R.id.newpassword)).setText("secret99");
        ((EditText) activity.findViewById(R.id.newconfirmpassword)).setText("secret99");
        activity.findViewById(R.id.newpasssubmit).performClick();
        StandInServer.waitForNetwork();
    }

    @Test
    public void theServerChecksTheCodeWithTheNewPassword() throws Exception {
        // Seeds member 1 with the code the server will accept.
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("reset_otp", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FpOtpVerificationActivity.class)
                .putExtra("EP", "demo@example.com").putExtra("MID", "1");
        FpOtpVerificationActivity activity = Robolectric.buildActivity(FpOtpVerificationActivity.class, intent).setup().get();
        // A wrong code gives a toast, no navigation and an unchanged password.
        newPassword(activity, "111111");
        assertEquals("The code is not valid", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        newPassword(activity, "123456");
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server's stored password shows the change reached it.
        assertEquals("secret99", server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("password").getAsString());
    }

    @Test
    public void resendAfterTheCountdownSendsANewCode() throws Exception {
        // EP holds a phone number here instead of an email.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FpOtpVerificationActivity.class)
                .putExtra("EP", "9876543210").putExtra("MID", "1");
        FpOtpVerificationActivity activity = Robolectric.buildActivity(FpOtpVerificationActivity.class, intent).setup().get();
        TextView resend = activity.findViewById(R.id.fpresend);
        // Moves the main looper clock 61 seconds so the countdown has finished and the label reads
        // "Resend".
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend", resend.getText().toString());
        resend.performClick();
        StandInServer.waitForNetwork();
        // The server records each sent message; the new code is the last six characters of the
        // latest one.
        String text = server.app.sent.get(server.app.sent.size() - 1);
        newPassword(activity, text.substring(text.length() - 6));
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
    }
}
