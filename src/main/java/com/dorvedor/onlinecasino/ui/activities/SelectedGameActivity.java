/*
 * Sets up the game screen: its title from the gameinfo preferences, three tabs in the fixed order
 * ongoing, upcoming, results, and a dashboard request for the logged-in member whose reply goes to
 * MultiCallbackListener kind 1. The wallet button and back both leave this screen; back also opens
 * HomeActivity with N set to "1".
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.adapters.TabAdapter;
import com.dorvedor.onlinecasino.ui.fragments.OnGoingFragment;
import com.dorvedor.onlinecasino.ui.fragments.ResultFragment;
import com.dorvedor.onlinecasino.ui.fragments.UpcomingFragment;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.material.tabs.TabLayout;

/**
 * Screen of one game (prefs "gameinfo") with its ongoing, upcoming and result tabs; extra "N"
 * picks the tab ("0", "1", "2").
 */
public class SelectedGameActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextView balanceView;
    public ViewPager viewPager;

    /** True when the amount text is a number with a fractional part, such as "10.50". */
    public boolean isDecimal(String value) {
        // Needs a dot followed by at least one digit: "10.50", ".5" and "-3.2" match, "10" and
        // "10." do not, and null gives false.
        return value != null && value.matches("-?\\d*\\.\\d+");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_game);
        Resources resources = LocaleHelper.setLocale(this).getResources();
        // A missing gamename gives an empty title.
        SharedPreferences game = getSharedPreferences("gameinfo", MODE_PRIVATE);
        ((TextView) findViewById(R.id.gametitlebar)).setText(game.getString("gamename", ""));
        balanceView = findViewById(R.id.balanceinselectedgame);
        viewPager = findViewById(R.id.viewPagerselectedgame);
        // The order of these fragments sets the tab indexes that the N extra and the wallet's FROM
        // array depend on.
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(new OnGoingFragment(), resources.getString(R.string.ongoing));
        adapter.addFragment(new UpcomingFragment(), resources.getString(R.string.upcoming));
        adapter.addFragment(new ResultFragment(), resources.getString(R.string.results));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayoutselectedgame)).setupWithViewPager(viewPager);
        String tab = getIntent().getStringExtra("N");
        // Any value other than "1" or "2", or no extra, opens the first tab.
        viewPager.setCurrentItem(TextUtils.equals(tab, "2") ? 2 : TextUtils.equals(tab, "1") ? 1 : 0);
        // The wallet's back returns to the tab shown now.
        balanceView.setOnClickListener(v -> startActivity(new Intent(this, MyWalletActivity.class)
                .putExtra("FROM", new String[]{"ONGOING", "UPCOMING", "RESULT"}[viewPager.getCurrentItem()])));
        findViewById(R.id.backfromselectedgame).setOnClickListener(v -> onBackPressed());
        String url = resources.getString(R.string.api) + "dashboard/" + new UserLocalStore(this).getLoggedInUser().getMemberid();
        Volley.newRequestQueue(this).add(new GameJsonRequest(this, url, new MultiCallbackListener(this, 1), new MainErrorListener(25)));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; HomeActivity is then started with N "1".
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class).putExtra("N", "1"));
    }
}
