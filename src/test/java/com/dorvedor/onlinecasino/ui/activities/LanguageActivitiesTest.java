/*
 * Covers both language screens: SelectedLanguageActivity on first run and ChooseLanguageActivity
 * from settings. Each lists languages from the server as radio buttons and saves the pick through
 * LocaleHelper. The first-run screen also sets the "f_t" flag in the "first_time" preferences to
 * false and goes on to IndroductionActivity. The settings screen returns to HomeActivity, and its
 * back button just finishes it.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivitiesTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void firstRunListPickAndContinue() throws Exception {
        SelectedLanguageActivity activity = Robolectric.buildActivity(SelectedLanguageActivity.class).setup().get();
        StandInServer.waitForNetwork();
        RadioGroup group = activity.findViewById(R.id.langll);
        // Three languages are listed with Hindi second, and the group reports checked id 0 before
        // any click.
        assertEquals(3, group.getChildCount());
        assertEquals("Hindi", ((RadioButton) group.getChildAt(1)).getText().toString());
        assertEquals(0, group.getCheckedRadioButtonId());
        ((RadioButton) group.getChildAt(1)).performClick();
        activity.findViewById(R.id.btncontinue).performClick();
        // Picking the second entry persists "hi". "f_t" read back as false shows that the first
        // run is recorded as done.
        assertEquals("hi", LocaleHelper.getPersist(activity));
        assertFalse(activity.getSharedPreferences("first_time", 0).getBoolean("f_t", true));
        assertEquals(IndroductionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeLanguageShowsSavedOneAndSavesThePick() throws Exception {
        // Persisting "ar" before launch must leave the third button checked when the screen opens.
        // Picking the first button then saves "en".
        LocaleHelper.persist(org.robolectric.RuntimeEnvironment.getApplication(), "ar");
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        StandInServer.waitForNetwork();
        RadioGroup group = activity.findViewById(R.id.chooselanggroup);
        assertTrue(((RadioButton) group.getChildAt(2)).isChecked());
        ((RadioButton) group.getChildAt(0)).performClick();
        activity.findViewById(R.id.chooselangsave).performClick();
        assertEquals("en", LocaleHelper.getPersist(activity));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeLanguageBackLeaves() {
        ActivityController<ChooseLanguageActivity> controller = Robolectric.buildActivity(ChooseLanguageActivity.class).setup();
        // The back button finishes the screen without any network wait.
        controller.get().findViewById(R.id.chooselangback).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
