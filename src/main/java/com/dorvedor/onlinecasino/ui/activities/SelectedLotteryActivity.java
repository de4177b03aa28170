/*
 * Shows one lottery in portrait mode: a tab pager with a description fragment and a joined-member
 * fragment, a title, an optional banner and a join button. All lottery data comes from the intent
 * extras FROM, LID, TITLE, BANER and STATUS. The STATUS text is shown on the button and decides
 * its colour and whether it is enabled. FROM decides whether the button is visible at all. The
 * logged-in user is read from UserLocalStore, and join clicks go to a listener given this
 * activity, the status text and the lottery id.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.adapters.TabAdapter;
import com.dorvedor.onlinecasino.ui.fragments.FragmentSelectedLotteryDescription;
import com.dorvedor.onlinecasino.ui.fragments.FragmentSelectedLotteryJoinedeMember;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

public class SelectedLotteryActivity extends AppCompatActivity {
    public CardView cardView;
    public ImageView image,back;
    public Button joinButton;
    /**
     * onCreate overwrites this with the FROM extra, which is null when absent. TextUtils.equals
     * accepts null, so a missing extra simply counts as not "ONGOING".
     */
    public String from = "";
    public TextView title;
    public CurrentUser currentUser;
    public LoadingDialog loadingDialog;
    public Context context;
    public Resources resources;
    public RequestQueue requestQueue;
    public UserLocalStore userLocalStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_selected_lottery);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        AnalyticsUtil.initialize(firebaseAnalytics);
        AnalyticsUtil.recordScreenView(this);
        context = LocaleHelper.setLocale(this);
        resources = context.getResources();
        TabLayout tabLayout = findViewById(R.id.tabLayoutnewinselectedlottery);
        ViewPager viewPager = findViewById(R.id.viewPagernewinselectedlottery);
        // Tabs appear in the order of the addFragment calls, so Description is the first tab and
        // Joined Member the second.
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragmentSelectedLotteryDescription(), resources.getString(R.string.description));
        adapter.addFragment(new FragmentSelectedLotteryJoinedeMember(), resources.getString(R.string.joined_member));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Unselected tab text is white and selected tab text uses the newblack colour.
        tabLayout.setTabTextColors(Color.WHITE,getResources().getColor(R.color.newblack));
        loadingDialog = new LoadingDialog(SelectedLotteryActivity.this);
        userLocalStore = new UserLocalStore(getApplicationContext());
        currentUser = userLocalStore.getLoggedInUser();
        back = findViewById(R.id.backfromselectedlottery);
        joinButton = findViewById(R.id.joinnowinselectedlottery);
        title = findViewById(R.id.lotterytitlebar);
        back.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.ScreenButtonClickListener(this, 25));

        Intent intent = getIntent();
        from = intent.getStringExtra("FROM");
        String LOTTERY_ID = intent.getStringExtra("LID");
        String TITLE = intent.getStringExtra("TITLE");
        String IMAGEURL = intent.getStringExtra("BANER");
        String joinNowStatus = intent.getStringExtra("STATUS");
        title.setText(TITLE);



        // Only FROM equal to "ONGOING" keeps the join button. Any other value hides it with GONE,
        // so it takes no layout space, although its text, colour and listener are still set below.
        if(android.text.TextUtils.equals(from, "ONGOING")){

        }else {
            joinButton.setVisibility(View.GONE);
        }
        joinButton.setText(joinNowStatus);
        // The STATUS text is matched against localized strings. "register" keeps the default look
        // and stays enabled. "registered" gets the disabled-green colour but stays clickable.
        // "full" gets the same colour and is disabled. Any other text leaves the button unchanged.
        if(!android.text.TextUtils.equals(joinNowStatus, resources.getString(R.string.register))){
            if(android.text.TextUtils.equals(joinNowStatus, resources.getString(R.string.registered))){
                joinButton.setBackgroundColor(getResources().getColor(R.color.newdisablegreen));
            }
            else if(android.text.TextUtils.equals(joinNowStatus, resources.getString(R.string.full))){
                joinButton.setBackgroundColor(getResources().getColor(R.color.newdisablegreen));
                joinButton.setEnabled(false);
            }
        }

        cardView = findViewById(R.id.imageviewselectedlotterycardview);
        image = findViewById(R.id.imageviewselectedlottery);

        // Only an exactly empty string takes the default-image branch. Otherwise the card is made
        // visible and Picasso loads the URL scaled to fit the view, showing the default drawable
        // until the load finishes.
        if(!android.text.TextUtils.equals(IMAGEURL, "")){
            cardView.setVisibility(View.VISIBLE);
            Picasso.get().load(Uri.parse(IMAGEURL)).placeholder(R.drawable.default_battlemania).fit().into(image);
        }
        else{
            // The card's visibility is not touched here, so it keeps whatever the layout gives it.
            image.setImageDrawable(getDrawable(R.drawable.default_battlemania));
        }
        // The listener receives the status and id read in this onCreate, so it acts on the values
        // from the launching intent.
        joinButton.setOnClickListener(new LotteryJoinClickListener(this, joinNowStatus, LOTTERY_ID));
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the FROM checks follow it.
        super.onBackPressed();
        if(android.text.TextUtils.equals(from, "ONGOING")){
        }
        else if(android.text.TextUtils.equals(from, "RESULT")){
        }
    }
}
