/*
 * Sets up one tournament match: a localized title bar, join and watch buttons, two tabs for
 * description and joined members, and a request for single_match/<matchId>/<memberId> whose reply
 * goes to SharedCallback kind 9 together with the FROM value. Join starts disabled, and match
 * fields such as matchName and matchType are not assigned in onCreate. The join, watch and back
 * buttons share TournamentClickListener, told apart by kinds 2, 1 and 0.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.Volley;
import com.cashfree.pg.image_caching.SharedCallback;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.adapters.TabAdapter;
import com.dorvedor.onlinecasino.ui.fragments.FragmentSelectedTournamentDescription;
import com.dorvedor.onlinecasino.ui.fragments.FragmentSelectedTournamentJoinedeMember;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.material.tabs.TabLayout;

/**
 * Screen of one tournament match (extras M_ID and FROM: "LIVE" or "UPCOMING") with its
 * description and joined members; join opens the position screen, a live match can be watched.
 */
public class SelectedTournamentActivity extends AppCompatActivity {
    public Context context;
    public Resources localeResources;
    public LoadingDialog loadingDialog;
    public TextView matchTitle;
    public Button joinButton;
    public String matchId;
    public String matchName;
    public String matchType;
    public String matchUrl;
    public String noOfPlayer;
    public String numberOfPosition;
    public String joinStatus;
    public String gameName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_tournament);
        context = LocaleHelper.setLocale(this);
        localeResources = context.getResources();
        loadingDialog = new LoadingDialog(this);
        // The loading dialog is shown before the request and is not dismissed in onCreate.
        loadingDialog.show();
        matchId = getIntent().getStringExtra("M_ID");
        String from = getIntent().getStringExtra("FROM");
        // A missing gamename gives an empty string.
        gameName = getSharedPreferences("gameinfo", MODE_PRIVATE).getString("gamename", "");
        matchTitle = findViewById(R.id.matchtitlebar);
        joinButton = findViewById(R.id.joinnowinselectedmatch);
        joinButton.setText(localeResources.getString(R.string.join_now));
        joinButton.setTextColor(Color.WHITE);
        // Join begins disabled and nothing in this class enables it.
        joinButton.setEnabled(false);
        joinButton.setOnClickListener(new TournamentClickListener(this, 2));
        Button watch = findViewById(R.id.watchselectedmatch);
        watch.setText(localeResources.getString(R.string.watch_match));
        watch.setOnClickListener(new TournamentClickListener(this, 1));
        // A live match can be watched, not joined.
        boolean live = TextUtils.equals(from, "LIVE");
        joinButton.setVisibility(live ? View.GONE : View.VISIBLE);
        watch.setVisibility(live ? View.VISIBLE : View.GONE);
        findViewById(R.id.backfromselectedmatch).setOnClickListener(new TournamentClickListener(this, 0));
        ViewPager viewPager = findViewById(R.id.viewPagerselectedmatch);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragmentSelectedTournamentDescription(), localeResources.getString(R.string.description));
        adapter.addFragment(new FragmentSelectedTournamentJoinedeMember(), localeResources.getString(R.string.joined_member));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayoutselectedmatch)).setupWithViewPager(viewPager);
        // One store instance supplies the member id in the URL and is also handed to the request.
        UserLocalStore userLocalStore = new UserLocalStore(this);
        String url = localeResources.getString(R.string.api) + "single_match/" + matchId + "/" + userLocalStore.getLoggedInUser().getMemberid();
        TournamentRequest request = new TournamentRequest(this, url, new SharedCallback(9, this, from), new RequestErrorListener(0), userLocalStore);
        // Caching is off, so each opening refetches the match.
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }
}
