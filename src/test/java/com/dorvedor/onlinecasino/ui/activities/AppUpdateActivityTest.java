/*
 * Checks the update screen. After the server answers, it shows the description and version, and
 * tapping install with no downloaded file only toasts. A ProgressUpdater run directly turns a
 * downloaded byte count into a percentage on the progress views.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void showsTheVersionTextAndInstallsOnlyAFoundFile() throws Exception {
        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        StandInServer.waitForNetwork();
        TextView text = activity.findViewById(R.id.updatedescription);
        // trim drops whitespace around the shown text before comparing.
        assertEquals("Bug fixes. See what changed.", text.getText().toString().trim());
        assertEquals("1.0", activity.version);
        activity.findViewById(R.id.updateinstall).performClick();
        StandInServer.waitForNetwork();
        assertEquals("App not found in download", ShadowToast.getTextOfLatestToast());
        // Null proves no installer or other screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadProgressIsShownOutOfHundred() {
        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        // 1,500,000 of 6,000,000 bytes is 1,500,000 × 100 / 6,000,000 = 25, shown as "25/100".
        new ProgressUpdater(new androidx.browser.customtabs.ScreenTask(0, activity, 1L), 1_500_000, 6_000_000).run();
        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
        assertEquals(25, activity.progressBar.getProgress());
        assertEquals("25/100", activity.progressText.getText().toString());
    }
}
