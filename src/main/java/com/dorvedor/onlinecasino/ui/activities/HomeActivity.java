/*
 * Hosts three tabs. Selecting a tab swaps a new fragment into the container. The tabs are added
 * unselected, so the only thing that loads the first fragment is the explicit selection at the end
 * of onCreate, which is driven by extra "N".
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.fragments.EarnFragment;
import com.dorvedor.onlinecasino.ui.fragments.MeFragment;
import com.dorvedor.onlinecasino.ui.fragments.PlayFragment;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

/**
 * Home screen with the earn, play and profile tabs; extra "N" ("0" earn, "1" play, "2" me) picks the
 * tab shown first, play by default.
 */
public class HomeActivity extends AppCompatActivity {
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Starts the Mobile Ads SDK when the screen is created. Its completion goes to
        // AdsInitListener.
        MobileAds.initialize(this, new AdsInitListener());
        Resources resources = LocaleHelper.setLocale(this).getResources();
        tabLayout = findViewById(R.id.hometabs);
        // Passing false keeps each new tab unselected. With true, the earn tab would be selected
        // before the listener exists, and a later selectTab of position 0 would count as a
        // reselect, which shows nothing.
        tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.earn)), false);
        tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.play)), false);
        tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.me)), false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        String n = getIntent().getStringExtra("N");
        // Example: "N" missing or "5" gives 1, the play tab; "2" gives the profile tab.
        int first = "0".equals(n) ? 0 : "2".equals(n) ? 2 : 1;
        tabLayout.selectTab(tabLayout.getTabAt(first));
    }

    private void show(int position) {
        // Each call builds a new fragment, so going back to a tab reloads it rather than restoring
        // its state.
        Fragment fragment = position == 0 ? new EarnFragment() : position == 2 ? new MeFragment() : new PlayFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.homecontainer, fragment).commit();
    }
}
