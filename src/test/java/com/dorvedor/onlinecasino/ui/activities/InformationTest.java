/*
 * Checks the text screens filled from the StandInServer state: TermsAndConditionActivity,
 * AboutUsActivity and HowtoActivity. Each screen is started through StoreTest.open with the given
 * intent, and member 1 is stored in UserLocalStore first so the screens run signed in. The second
 * test blanks the server texts to reach the screens' no-data views.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        // Stores member 1 with token "token-1" as the logged-in user before each test.
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(new CurrentUser("1", "player1", "secret1",
                "asha@example.com", "9876543210", "token-1", "Asha", "Rao"));
    }

    @Test
    public void termsAboutAndHowtoShowTheServersTexts() throws Exception {
        // The "FROM" extra "WATCHNEARN" decides where the back button leads; here it must start
        // WatchAndEarnActivity.
        TermsAndConditionActivity terms = StoreTest.open(TermsAndConditionActivity.class,
                new Intent().putExtra("FROM", "WATCHNEARN"));
        assertEquals("Play fair. One account per person.", terms.termsText.getText().toString().trim());
        terms.findViewById(R.id.backfromterms).performClick();
        assertEquals(WatchAndEarnActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());

        AboutUsActivity about = StoreTest.open(AboutUsActivity.class, new Intent());
        assertTrue(((TextView) about.findViewById(R.id.abouttext)).getText().toString().startsWith("Online Casino runs"));

        // The how-to list has two rows. Tapping R.id.howtoyoutube in the first row must start an
        // intent whose data is a vnd.youtube URI carrying that row's video id. The back button
        // finishes the screen.
        HowtoActivity howto = StoreTest.open(HowtoActivity.class, new Intent());
        LinearLayout videos = howto.findViewById(R.id.howtoll);
        assertEquals(2, videos.getChildCount());
        videos.getChildAt(0).findViewById(R.id.howtoyoutube).performClick();
        assertEquals("vnd.youtube://dQw4w9WgXcQ", shadowOf(howto).getNextStartedActivity().getDataString());
        howto.findViewById(R.id.backfromhowto).performClick();
        assertTrue(howto.isFinishing());
    }

    @Test
    public void emptyTextsShowNoData() throws Exception {
        // Setting about_us and terms_conditions to empty strings in the server state, before the
        // screens open, drives the empty-text branch. AboutUsActivity then shows noDataLayout and
        // hides aboutLayout, and TermsAndConditionActivity, opened here with no FROM extra, shows
        // noDataView.
        server.app.state.addProperty("about_us", "");
        server.app.state.addProperty("terms_conditions", "");
        AboutUsActivity about = StoreTest.open(AboutUsActivity.class, new Intent());
        assertEquals(View.VISIBLE, about.noDataLayout.getVisibility());
        assertEquals(View.GONE, about.aboutLayout.getVisibility());
        TermsAndConditionActivity terms = StoreTest.open(TermsAndConditionActivity.class, new Intent());
        assertEquals(View.VISIBLE, terms.noDataView.getVisibility());
    }
}
