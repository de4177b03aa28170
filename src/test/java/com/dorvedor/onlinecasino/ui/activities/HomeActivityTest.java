/*
 * Checks which tab HomeActivity shows at launch and after a tab click. The "N" extra picks the
 * fragment placed in R.id.homecontainer, and selecting a tab in tabLayout swaps that fragment.
 * Every launch goes through open, which builds and sets up a fresh activity while the
 * StandInServer rule is active.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.ui.fragments.EarnFragment;
import com.dorvedor.onlinecasino.ui.fragments.MeFragment;
import com.dorvedor.onlinecasino.ui.fragments.PlayFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Adds "N" only when n is non-null, so the default tab with no extra can also be tested.
     * executePendingTransactions makes sure the fragment commit has run before findFragmentById
     * reads the container; otherwise the lookup could return null.
     */
    private static HomeActivity open(String n) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        if (n != null) {
            intent.putExtra("N", n);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        home.getSupportFragmentManager().executePendingTransactions();
        return home;
    }

    @Test
    public void extraNPicksTheTabAndTabsSwitch() {
        // Cases traced: no extra gives PlayFragment, "0" gives EarnFragment, and "2" gives
        // MeFragment with tab 2 selected. Selecting tab 1 on that same activity then brings back
        // PlayFragment.
        assertTrue(open(null).getSupportFragmentManager().findFragmentById(R.id.homecontainer) instanceof PlayFragment);
        assertTrue(open("0").getSupportFragmentManager().findFragmentById(R.id.homecontainer) instanceof EarnFragment);
        HomeActivity home = open("2");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homecontainer) instanceof MeFragment);
        assertEquals(2, home.tabLayout.getSelectedTabPosition());
        // The pending transactions are flushed again after the tab change so that the lookup sees
        // the swapped fragment.
        home.tabLayout.getTabAt(1).select();
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homecontainer) instanceof PlayFragment);
    }
}
