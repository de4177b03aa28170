/*
 * Tests the login screen MainActivity against the StandInServer rule, building a fresh activity
 * before each test. A good login stores the member, with token and password, in UserLocalStore and
 * opens HomeActivity. Wrong, empty and unanswered logins start nothing. The forgot-password form
 * looks the account up on the server and passes its member id and the entered text to
 * FpOtpVerificationActivity.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    private MainActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fills both fields and taps login, then waits for network so the toast or the next intent
     * exists before the caller checks.
     */
    private void login(String name, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.loginusername)).setText(name);
        ((EditText) activity.findViewById(R.id.loginpassword)).setText(password);
        activity.findViewById(R.id.loginbtn).performClick();
        StandInServer.waitForNetwork();
    }

    @Test
    public void loginStoresTheMemberAndOpensHome() throws Exception {
        login("demo", "demo123");
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("token-1", new UserLocalStore(activity).getLoggedInUser().getToken());
        assertEquals("demo123", new UserLocalStore(activity).getLoggedInUser().getPassword());
    }

    @Test
    public void wrongOrEmptyLoginStaysWithTheReason() throws Exception {
        login("demo", "nope");
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the user on this screen with the server's reason. An empty name
        // is caught on the device with the error "Required" on the name field.
        assertNull(shadowOf(activity).getNextStartedActivity());
        login("", "x");
        assertEquals("Required", ((EditText) activity.findViewById(R.id.loginusername)).getError().toString());
        // After app.stop the server no longer answers, so even valid credentials start no
        // activity.
        server.app.stop();
        login("demo", "demo123");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsTheCodeScreen() throws Exception {
        // The forgot link shows the email-or-mobile field. An unknown email gets the server's
        // toast; a known one passes "MID" "1" and "EP" equal to the typed email to the code
        // screen.
        activity.findViewById(R.id.forgotpassword).performClick();
        EditText input = activity.findViewById(R.id.fpemailmobile);
        input.setText("nobody@example.com");
        activity.findViewById(R.id.fpsubmit).performClick();
        StandInServer.waitForNetwork();
        assertEquals("No account with this email or mobile number", ShadowToast.getTextOfLatestToast());
        input.setText("demo@example.com");
        activity.findViewById(R.id.fpsubmit).performClick();
        StandInServer.waitForNetwork();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FpOtpVerificationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("MID"));
        assertEquals("demo@example.com", intent.getStringExtra("EP"));
    }
}
