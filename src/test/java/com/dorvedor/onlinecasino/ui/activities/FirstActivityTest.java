/*
 * Checks where the splash screen sends the user. startSplash builds FirstActivity and waits for
 * the server, and next reads the class of the activity it started, or null. The route depends on
 * the first_time flag, a saved login and the member's blocked state. A server version above the
 * app's opens an update dialog, which can be skipped unless the update is forced.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Saves member "1" with the given name, password and token; the other fields stay empty.
     */
    private static void saveUser(String name, String password, String token) {
        new UserLocalStore(RuntimeEnvironment.getApplication())
                .storeUserData(new CurrentUser("1", name, password, "", "", token, "", ""));
    }

    /** Starts the launcher's splash and lets the server answer; it keeps the app's settings (prefs SMINFO). */
    static Activity startSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        StandInServer.waitForNetwork();
        return splash;
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null means the splash started nothing, as in the forced update exit.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the click's posted work on the main looper so its effects are visible at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void routesByFirstRunFlagAndSavedLogin() throws Exception {
        assertEquals(SelectedLanguageActivity.class.getName(), next(startSplash()));
        // The default "no" shows the splash wrote "yes" itself.
        assertEquals("yes", RuntimeEnvironment.getApplication().getSharedPreferences("SMINFO", 0).getString("otp", "no"));
        // Clearing the first-run flag sends later splashes to login; each startSplash builds a
        // fresh activity that reads the prefs again.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_time", 0).edit().putBoolean("f_t", false).apply();
        assertEquals(MainActivity.class.getName(), next(startSplash()));
        saveUser("demo", "demo123", "token-1");
        assertEquals(HomeActivity.class.getName(), next(startSplash()));
    }

    @Test
    public void blockedMemberIsLoggedOutAndSentToLogin() throws Exception {
        saveUser("blocked", "blocked123", "token-blocked");
        Activity splash = startSplash();
        assertEquals(MainActivity.class.getName(), next(splash));
        assertEquals("Your account is blocked by admin", ShadowToast.getTextOfLatestToast());
        // Logging out leaves an empty username in the stored user.
        assertEquals("", new UserLocalStore(splash).getLoggedInUser().getUsername());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionAsksToUpdateAndLaterGoesOn() throws Exception {
        // Raising the server's version to 2.0 makes the check find a newer one and show the
        // dialog.
        server.app.state.getAsJsonObject("app_version").addProperty("version", "2.0");
        Activity splash = startSplash();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(AppUpdateActivity.class.getName(), next(splash));
        // The same dialog's "Later" button carries on with normal routing.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(SelectedLanguageActivity.class.getName(), next(splash));
    }

    @Test
    public void forcedUpdateOffersExitOnly() throws Exception {
        server.app.state.getAsJsonObject("app_version").addProperty("version", "2.0");
        // With force_update "Yes" the negative button exits: the splash finishes and nothing
        // starts.
        server.app.state.getAsJsonObject("app_version").addProperty("force_update", "Yes");
        Activity splash = startSplash();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertEquals(null, next(splash));
    }

    @Test
    public void failedVersionCheckStillRoutes() throws Exception {
        // With the server stopped the version check fails, yet routing still goes on.
        server.app.stop();
        assertEquals(SelectedLanguageActivity.class.getName(), next(startSplash()));
    }
}
