/*
 * Checks the earn screens with a user stored before each test: the earn tab hosted in a bare
 * FragmentActivity, the refer screen and the watch screen. Clicks are checked through the intent
 * each one starts, taken from Robolectric's shadow activity, and through the latest toast. Text
 * that comes from the server is asserted only after StandInServer.waitForNetwork().
 */
package com.dorvedor.onlinecasino.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.activities.MyWalletActivity;
import com.dorvedor.onlinecasino.ui.activities.ReferandEarnActivity;
import com.dorvedor.onlinecasino.ui.activities.WatchAndEarnActivity;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        // The username "player1" here is what both share texts later carry as the referral code.
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(new CurrentUser("1", "player1", "secret1",
                "asha@example.com", "9876543210", "token-1", "Asha", "Rao"));
    }

    /**
     * Share buttons start a chooser; the shared text sits on the inner intent under EXTRA_INTENT,
     * so that intent is unwrapped before reading EXTRA_TEXT.
     */
    private static String sharedText(Intent chooser) {
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void earnTabSharesTheReferralCodeAndShowsTheBalance() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist and its balance request is
        // under way before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EarnFragment()).commitNow();
        StandInServer.waitForNetwork();
        assertEquals("200", ((TextView) host.findViewById(R.id.earnbalance)).getText().toString());
        // getNextStartedActivity removes the intent it returns, so each click is checked before
        // the next click starts another.
        host.findViewById(R.id.earnshare).performClick();
        assertEquals("Play and win with me on Online Casino! Referral Code : player1", sharedText(shadowOf(host).getNextStartedActivity()));
        host.findViewById(R.id.earnwallet).performClick();
        Intent wallet = shadowOf(host).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        // FROM tells the wallet screen which screen opened it, here "EARN".
        assertEquals("EARN", wallet.getStringExtra("FROM"));

        ReferandEarnActivity refer = Robolectric.buildActivity(ReferandEarnActivity.class).setup().get();
        StandInServer.waitForNetwork();
        // Only the opening words of the description are checked, so the rest of the text may
        // change freely.
        assertTrue(refer.description.getText().toString().startsWith("Invite friends"));
        refer.findViewById(R.id.referandearnshare).performClick();
        assertEquals("Play and win with me on Online Casino! Referral Code : player1", sharedText(shadowOf(refer).getNextStartedActivity()));
    }

    @Test
    public void watchButtonFollowsTheAdThatDoesNotLoad() {
        WatchAndEarnActivity watch = Robolectric.buildActivity(WatchAndEarnActivity.class).setup().get();
        // Idling the main looper runs the posted ad-load outcome, which here leaves the button
        // reading "Try again" with a toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Try again", watch.watchButton.getText().toString());
        assertEquals("No ad available now", ShadowToast.getTextOfLatestToast());
        // A click retries: the button reads "Please wait" and stays disabled until the next idle
        // runs the retry's outcome and enables it again.
        watch.watchButton.performClick();
        assertEquals("Please wait", watch.watchButton.getText().toString());
        assertFalse(watch.watchButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(watch.watchButton.isEnabled());
    }
}
