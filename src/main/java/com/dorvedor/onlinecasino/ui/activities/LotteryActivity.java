/*
 * Sets up two OngoingLotteryFragment tabs in a pager, ongoing (false) and results (true), picks
 * the start tab from extra "N", and requests the lottery balance without caching. Tapping the
 * balance opens the wallet with FROM naming the tab currently shown.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.adapters.TabAdapter;
import com.dorvedor.onlinecasino.ui.fragments.OngoingLotteryFragment;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.material.tabs.TabLayout;

/**
 * Lottery screen with the ongoing and result tabs and the wallet balance. Extra "N" picks the
 * tab ("1" results); a tap on the balance opens the wallet, which comes back to the same tab.
 */
public class LotteryActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    public Context localizedContext;
    public TextView balanceText;
    public ViewPager viewPager;

    /** True when the amount text is a number with a fractional part, such as "10.50". */
    public boolean isDecimal(String value) {
        // Example: "10.50" and ".5" give true; "10", "10." and null give false.
        return value != null && value.matches("-?\\d*\\.\\d+");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_lottery);
        // Titles are read through this context so they follow the saved app language.
        localizedContext = LocaleHelper.setLocale(this);
        userLocalStore = new UserLocalStore(getApplicationContext());
        ((TextView) findViewById(R.id.lotterytitleid)).setText(localizedContext.getResources().getString(R.string.lottery_title));
        ImageView back = findViewById(R.id.backfromlottery);
        back.setOnClickListener(v -> onBackPressed());
        balanceText = findViewById(R.id.balanceinlottery);
        balanceText.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), MyWalletActivity.class);
            // Item 1 sends RESULTLOTTERY; any other item sends ONGOINGLOTTERY. viewPager is
            // assigned before onCreate returns, so it is set before a tap can arrive.
            intent.putExtra("FROM", viewPager.getCurrentItem() == 1 ? "RESULTLOTTERY" : "ONGOINGLOTTERY");
            startActivity(intent);
        });

        TabLayout tabLayout = findViewById(R.id.lotterytablayout);
        viewPager = findViewById(R.id.lotteryviewpager);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        // The order of addFragment fixes the indexes: 0 is ongoing and 1 is results. The "N" check
        // and the FROM value both rely on this.
        adapter.addFragment(OngoingLotteryFragment.newInstance(false), localizedContext.getResources().getString(R.string.lottery_ongoing));
        adapter.addFragment(OngoingLotteryFragment.newInstance(true), localizedContext.getResources().getString(R.string.lottery_results));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Unselected tab titles are white; the selected one uses newblack.
        tabLayout.setTabTextColors(Color.WHITE, getResources().getColor(R.color.newblack));
        // Only "1" opens on results; a missing or any other value opens ongoing.
        viewPager.setCurrentItem(TextUtils.equals(getIntent().getStringExtra("N"), "1") ? 1 : 0);

        LotteryHeadersRequest request = new LotteryHeadersRequest(this, getResources().getString(R.string.api) + "lottery_balance",
                new androidx.browser.trusted.a(this, 19), new androidx.constraintlayout.core.state.VolleyErrorLogger(19));
        // Caching is off, so each opening shows the current balance.
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
