package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.googleLogin("g-42", "neo@example.com", "Neo", "Anderson");
        StandInServer.waitForNetwork();
        Dialog mobileDialog = ShadowDialog.getLatestDialog();
        ((EditText) mobileDialog.findViewById(R.id.mobilenumber)).setText("9876543210");
        mobileDialog.findViewById(R.id.mobilesend).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast());
        ((EditText) mobileDialog.findViewById(R.id.mobilenumber)).setText("9111111111");
        mobileDialog.findViewById(R.id.mobilesend).performClick();
        StandInServer.waitForNetwork();
        EditText otp = activity.otpDialog.findViewById(R.id.dialogotp);
        String code = sentCode();
        otp.setText("000000".equals(code) ? "111111" : "000000");
        StandInServer.waitForNetwork();
        assertEquals("Invalid code, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        otp.setText(code);
        StandInServer.waitForNetwork();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9111111111", new UserLocalStore(activity).getLoggedInUser().getPhone());
        assertEquals("9111111111", server.app.state.getAsJsonObject("members").getAsJsonObject("4").get("mobile_no").getAsString());
    }

    @Test
    public void memberWithMobileOpensHomeAtOnce() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.googleLogin("g-1", "demo@example.com", "Demo", "Player");
        StandInServer.waitForNetwork();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("token-1", new UserLocalStore(activity).getLoggedInUser().getToken());
    }

    private static String sentCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String message = logs.get(logs.size() - 1).msg;
        return message.substring(message.length() - 6);
    }
}
