/*
 * Runs the profile tab's whole flow in one test on a stored user, with MeFragment hosted in a bare
 * FragmentActivity. It first checks the username label, then turns off the push switch and checks
 * both the server's push_noti field and the local Notification preference. It then clicks each
 * menu row against the screen it should start, and finally logs out, checking that MainActivity
 * starts and the stored token is empty.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.activities.MainActivity;
import com.dorvedor.onlinecasino.ui.activities.MyOrderActivity;
import com.dorvedor.onlinecasino.ui.activities.MyProfileActivity;
import com.dorvedor.onlinecasino.ui.activities.MyWalletActivity;
import com.dorvedor.onlinecasino.ui.activities.ProductActivity;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void pushSwitchMenuAndLogout() throws Exception {
        UserLocalStore store = new UserLocalStore(RuntimeEnvironment.getApplication());
        store.storeUserData(new CurrentUser("1", "player1", "secret1", "asha@example.com", "9876543210", "token-1", "Asha", "Rao"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        assertEquals("player1", ((TextView) host.findViewById(R.id.meusername)).getText().toString());

        CompoundButton push = host.findViewById(R.id.pushswitch);
        // Unchecking fires the switch listener; after the request the server side is expected to
        // hold "0" and the local preference "off".
        push.setChecked(false);
        StandInServer.waitForNetwork();
        assertEquals("0", server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("push_noti").getAsString());
        assertEquals("off", host.getSharedPreferences("Notification", 0).getString("switch", ""));

        // rows and screens are parallel arrays: the row at index i must start the screen at index
        // i, so both must keep the same length and order.
        int[] rows = {R.id.memyprofile, R.id.memywallet, R.id.mestore, R.id.memyorders};
        Class<?>[] screens = {MyProfileActivity.class, MyWalletActivity.class, ProductActivity.class, MyOrderActivity.class};
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            // Each click is checked right away, since getNextStartedActivity removes the intent it
            // returns.
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        host.findViewById(R.id.melogout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // After logout the stored user is expected to come back with an empty token.
        assertEquals("", store.getLoggedInUser().getToken());
    }
}
