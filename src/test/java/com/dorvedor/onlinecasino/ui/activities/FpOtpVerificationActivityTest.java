package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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

    @Test
    public void codeThenNewPasswordBackToLogin() throws Exception {
        server.app.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("reset_otp", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FpOtpVerificationActivity.class)
                .putExtra("EP", "demo@example.com").putExtra("MID", "1").putExtra("OTP", "123456");
        FpOtpVerificationActivity activity = Robolectric.buildActivity(FpOtpVerificationActivity.class, intent).setup().get();
        EditText otp = activity.findViewById(R.id.fpotpview);
        otp.setText("111111");
        assertEquals("Wrong otp", ShadowToast.getTextOfLatestToast());
        assertEquals("", otp.getText().toString());
        otp.setText("123456");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.newpasslayout).getVisibility());
        ((EditText) activity.findViewById(R.id.newpassword)).setText("secret99");
        ((EditText) activity.findViewById(R.id.newconfirmpassword)).setText("secret99");
        activity.findViewById(R.id.newpasssubmit).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("secret99", server.app.state.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void resendAfterTheCountdownGetsANewCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FpOtpVerificationActivity.class)
                .putExtra("EP", "9876543210").putExtra("MID", "1").putExtra("OTP", "000000");
        FpOtpVerificationActivity activity = Robolectric.buildActivity(FpOtpVerificationActivity.class, intent).setup().get();
        TextView resend = activity.findViewById(R.id.fpresend);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend", resend.getText().toString());
        resend.performClick();
        StandInServer.waitForNetwork();
        assertNotEquals("000000", activity.serverOtp);
        assertEquals(server.app.state.getAsJsonArray("users").get(0).getAsJsonObject().get("reset_otp").getAsString(), activity.serverOtp);
    }
}
