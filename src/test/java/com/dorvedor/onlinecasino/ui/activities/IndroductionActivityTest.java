/*
 * Runs the intro screen's pager and buttons. R.id.introdots holds one dot per page, and only the
 * dot for the current ViewPager page is selected. The two buttons start CreateNewAccount and
 * MainActivity.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorvedor.onlinecasino.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndroductionActivityTest {

    @Test
    public void pagesWithIndicatorCreateAccountAndLogin() {
        IndroductionActivity activity = Robolectric.buildActivity(IndroductionActivity.class).setup().get();
        LinearLayout dots = activity.findViewById(R.id.introdots);
        // Three dots go with three pages. Moving to page 2 must select the last dot and clear the
        // first one.
        assertEquals(3, dots.getChildCount());
        ((ViewPager) activity.findViewById(R.id.introviewpager)).setCurrentItem(2);
        assertTrue(dots.getChildAt(2).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        activity.findViewById(R.id.introcreateaccount).performClick();
        // getNextStartedActivity removes the intent it returns, so the login check after the
        // second click sees only that click's intent.
        assertEquals(CreateNewAccount.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.intrologin).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
