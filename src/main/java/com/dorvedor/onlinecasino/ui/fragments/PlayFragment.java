/*
 * Builds the home screen: a three-column game grid split by two tabs, an announcement card, an
 * auto-scrolling banner pager and a balance hint. onCreateView restores the selected tab from the
 * "tabitem" preferences, then starts four requests: the announcement, the slider, the game list
 * and the dashboard. Their replies go to PlayResponseListener with codes 0, 2, 1 and 4. The
 * announcement and game-list requests share requestQueue, which Announcement() creates, so it must
 * run before viewallgame(). JSON_PARSE_DATA_AFTER_WEBCALL fills the grid and then calls filter(),
 * which checks each game's game_type in gameArray against the stored tab and shows an empty label
 * when nothing matches.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.BanerData;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.models.GameData;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.adapters.GameAdapter;
import com.dorvedor.onlinecasino.ui.adapters.BannerPagerAdapter;
import com.dorvedor.onlinecasino.utils.KKViewPager;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.DismissListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayFragment extends Fragment {
    public ArrayList games;
    public RequestQueue dashboardQueue;
    public GameAdapter gameAdapter;
    public ArrayList banners;
    public JSONArray gameArray;
    public LoadingDialog loadingDialog;
    public RecyclerView gamesRecyclerView;
    public Context context;
    public Resources resources;
    public TabLayout tabLayout;
    public RequestQueue requestQueue;
    public RequestQueue sliderQueue;
    public KKViewPager bannerPager;
    public CardView announcementCard;
    public TextView announcementText;
    public UserLocalStore localStore;
    public TextView appnametv;
    public TextView noupcoming;
    public LinearLayout visibleLayout;
    public TextView balanceText;
    public CurrentUser currentUser;
    /**
     * Stays null until a slider response is parsed, which is why onDestroyView checks it before
     * cancelling.
     */
    public Timer swipeTimer;
    @SuppressLint("NotifyDataSetChanged")
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        // Each game is parsed on its own, and a JSONException skips only that game.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                String id = jsonObject.getString("game_id");
                String name = jsonObject.getString("game_name");
                String image = jsonObject.getString("game_image");
                String status = jsonObject.getString("status");
                String upcomingMatches = jsonObject.getString("total_upcoming_match");
                String gameType = jsonObject.getString("game_type");
                String upcomingChallenges = jsonObject.getString("total_upcoming_challenge");
                String packageName = jsonObject.getString("package_name");
                String comingSoon = jsonObject.getString("coming_soon");
                GameData game = new GameData(id,name,image,status,upcomingMatches,gameType,upcomingChallenges,packageName,comingSoon);
                Log.d(game.getGameName(), game.getGameImage());
                // games is appended to, and a new GameAdapter over it is set after each game, so
                // the grid shows every game parsed so far.
                games.add(game);
                gameAdapter = new GameAdapter(getActivity(), games);
                gameAdapter.notifyDataSetChanged();
                gamesRecyclerView.setAdapter(gameAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // filter() reads gameArray, not the array passed in, so gameArray must already be set or
        // nothing is filtered.
        filter();
    }
    /**
     * The card is shown only when the array has at least one entry; an empty array leaves it GONE,
     * as onCreateView set it.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALLannounccement(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            announcementCard.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                // Each entry overwrites the text, so with several announcements the last one that
                // parses is shown. It is a bold title, a line break, then the description HTML.
                announcementText.setText(Html.fromHtml( "<b>"+resources.getString(R.string.announcement)+"</b>" +"<br>"+ jsonObject.getString("announcement_desc")));
                announcementText.setClickable(true);
                // LinkMovementMethod makes links in the announcement HTML respond to taps.
                announcementText.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void JSON_PARSE_DATA_AFTER_WEBCALLslider(JSONArray array) {
        // Cleared first, so a repeated slider response replaces the banners instead of adding to
        // them.
        banners.clear();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                String id = jsonObject.getString("slider_id");
                String name = jsonObject.getString("slider_title");
                String image = jsonObject.getString("slider_image");
                String linkType = jsonObject.getString("slider_link_type");
                String link = jsonObject.getString("slider_link");
                String linkId = jsonObject.getString("link_id");
                String gameName = jsonObject.getString("game_name");
                BanerData bannerData = new BanerData(id,name,image,linkType,link,linkId,gameName);
                banners.add(bannerData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(requireActivity().getSupportFragmentManager(), getActivity(), banners);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setPageMargin(40);
        bannerPager.setAnimationEnabled(true);
        bannerPager.setFadeEnabled(true);
        bannerPager.setFadeFactor(0.6f);
        final Handler handler = new Handler();
        // Moves the pager one page forward. It is handed, with a Handler made on the calling
        // thread, to SliderTimerTask, which the Timer runs on its own background thread.
        final Runnable runnable = () -> {
            bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1);
        };
        swipeTimer = new Timer();
        // Ticks every 2000 ms after an initial 2000 ms delay, until onDestroyView cancels it.
        swipeTimer.schedule(new SliderTimerTask(handler,runnable), 2000, 2000);
    }
    /**
     * Holds the last tab picked in this view, 0 for the first tab and 1 for the second.
     */
    public int tabItem = 0;
    public SharedPreferences tabPrefs;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.play_home, container, false);
        // "TAB" holds "0" or "1" as text and persists across views; filter() reads it back on each
        // pass.
        tabPrefs = requireActivity().getSharedPreferences("tabitem", Context.MODE_PRIVATE);
        SharedPreferences.Editor tabEditor = tabPrefs.edit();
        String tab = tabPrefs.getString("TAB","0");
        games = new ArrayList<>();
        gamesRecyclerView = layout.findViewById(R.id.allgamerv);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        gamesRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        context = LocaleHelper.setLocale(getContext());
        resources = context.getResources();
        tabLayout = layout.findViewById(R.id.tablayoutmycontest);
        visibleLayout = layout.findViewById(R.id.visiblelinear);
        // Only "1" selects the second tab; any other stored value, including the "0" default,
        // selects the first.
        if (TextUtils.equals(tab,"1")){
            Objects.requireNonNull(tabLayout.getTabAt(1)).select();
        }else {
            Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        }
        // Added after the restoring selection above, so that selection neither writes prefs nor
        // calls filter().
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if ((position == 1)) {
                    tabItem = 1;
                    // The tab is committed before filter() runs below, since filter() reads it
                    // back from tabPrefs rather than from tabItem.
                    tabEditor.putString("TAB", String.valueOf(tabItem));
                    tabEditor.commit();
                }else if ((position== 0)) {
                    tabItem = 0;
                    tabEditor.putString("TAB", String.valueOf(tabItem));
                    tabEditor.commit();
                }
                // Runs for every selection; a position other than 0 or 1 leaves the stored TAB
                // unchanged and filters by the old value.
                filter();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        SwipeRefreshLayout refreshLayout = layout.findViewById(R.id.pullToRefreshplay);
        refreshLayout.setOnRefreshListener(this::refresh);
        bannerPager = layout.findViewById(R.id.kk_pager);
        banners = new ArrayList<>();
        loadingDialog = new LoadingDialog(getContext());
        ShimmerFrameLayout shimmerFrameLayout = layout.findViewById(R.id.shimmerplay);
        localStore = new UserLocalStore(getContext());
        currentUser = localStore.getLoggedInUser();

        appnametv = layout.findViewById(R.id.appnamid);
        LinearLayout linearLayout = layout.findViewById(R.id.allgamell);
        balanceText = layout.findViewById(R.id.balinplay);
        CardView balanceCard = layout.findViewById(R.id.balanceinplay);
        balanceCard.setEnabled(true);
        // PlayClickListener receives this fragment and a code: 0 for the balance text, 1 for the
        // announcement text.
        balanceText.setOnClickListener(new PlayClickListener(this, 0));
        appnametv.setText(resources.getString(R.string.app_name));
        announcementText = layout.findViewById(R.id.announce);
        announcementCard = layout.findViewById(R.id.announccv);
        announcementCard.setVisibility(View.GONE);
        announcementText.setOnClickListener(new PlayClickListener(this, 1));
        // Announcement() creates requestQueue, which the game list request shares.
        Announcement();
        requestQueue.getCache().clear();
        TabLayout.Tab tournaments = Objects.requireNonNull(tabLayout.getTabAt(0));
        tournaments.setText(resources.getString(R.string.tournament));
        noupcoming = layout.findViewById(R.id.noupcominginplay1);
        TabLayout.Tab modes = Objects.requireNonNull(tabLayout.getTabAt(1));
        modes.setText(resources.getString(R.string.solo));
        dashboardQueue = Volley.newRequestQueue(getContext());
        StringBuilder url = new StringBuilder();
        url.append(resources.getString(R.string.api)).append("dashboard/").append(currentUser.getMemberid());
        // The dashboard uses its own queue; the reply goes to PlayResponseListener with code 4 and
        // errors to ActivityErrorLogListener with code 29.
        DashboardRequest jsonObjectRequest = new DashboardRequest(this, url.toString(), new PlayResponseListener(this, 4), new ActivityErrorLogListener(29));
        jsonObjectRequest.setShouldCache(false);
        dashboardQueue.add(jsonObjectRequest);
        // Also starts the game-list request.
        viewallslider();
        // The balance hint is shown once (showOnce "1").
        addView(balanceCard, resources.getString(R.string.show_case_1), "1").show();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView starts new queues and, once the slider answers, a new timer.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        // onCreateView creates all three queues before returning, so none is null here.
        requestQueue.stop();
        dashboardQueue.stop();
        sliderQueue.stop();
    }
    /**
     * Reloads the screen by finishing the host activity and starting it again with its own intent
     * plus the extra "N" set to "1". Both transition animations are turned off.
     */
    public void refresh() {
        requireActivity().finish();
        requireActivity().overridePendingTransition(0, 0);
        Intent i = requireActivity().getIntent();
        i.putExtra("N", "1");
        requireActivity().startActivity(i);
        requireActivity().overridePendingTransition(0, 0);
    }

    public void viewallgame() {
        // Uses the queue that Announcement() created.
        StringBuilder url = new StringBuilder();
        url.append(resources.getString(R.string.api)).append("all_game");
        UserLocalStore userLocalStore = new UserLocalStore(getContext());
        // The reply goes to PlayResponseListener with code 1, and errors to PlayErrorListener with
        // code 1.
        AllGameRequest jsonObjectRequest = new AllGameRequest(this, url.toString(), new PlayResponseListener(this, 1), new PlayErrorListener(1), userLocalStore);
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);

    }

    public void viewallslider() {
        sliderQueue = Volley.newRequestQueue(getActivity());
        StringBuilder url = new StringBuilder();
        url.append(resources.getString(R.string.api)).append("slider");
        UserLocalStore userLocalStore = new UserLocalStore(getContext());
        // The slider has its own queue; replies go to PlayResponseListener with code 2.
        SliderRequest sliderRequest = new SliderRequest(url.toString(), new PlayResponseListener(this, 2), new PlayErrorListener(2), userLocalStore);
        sliderRequest.setShouldCache(false);
        sliderQueue.add(sliderRequest);
        // Chained here, so the game list is requested right after the slider is queued.
        viewallgame();
    }

    public void Announcement() {
        // Creates requestQueue; viewallgame() and onDestroyView use it, so this must run first.
        requestQueue = Volley.newRequestQueue(requireContext());
        StringBuilder url = new StringBuilder();
        url.append(resources.getString(R.string.api)).append("announcement");
        UserLocalStore userLocalStore = new UserLocalStore(requireContext());
        AnnouncementRequest jsonObjectRequest = new AnnouncementRequest(this, url.toString(), new PlayResponseListener(this, 0), new PlayErrorListener(0), userLocalStore);
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }
    public final void filter() {
        // A tab picked before the game list has arrived is applied when it arrives.
        if (gameArray == null) {
            return;
        }
        noupcoming.setVisibility(View.GONE);
        gamesRecyclerView.setVisibility(View.VISIBLE);
        // Shows the empty label when no game matches the selected tab's game type.
        int matchCount = 0;
        List<String> matchingGames = new ArrayList<>();
        // A game matches when its game_type text equals the stored TAB. With TAB "1" and types
        // "0", "1", "1", matchCount reaches 2 and the grid stays visible.
        int count = gameArray.length();
        for (int i = 0; i < count; i++) {
            try {
                JSONObject jsonObject = gameArray.getJSONObject(i);
                String gameType = jsonObject.getString("game_type");
                String tab = tabPrefs.getString("TAB","0");
                if (TextUtils.equals(tab, gameType)) {
                    matchingGames.add(String.valueOf(matchCount));
                    matchCount++;
                }
            }catch (Exception e){e.printStackTrace();}
        }
        // With no match, the grid is hidden and the label shown; otherwise both keep the states
        // set at the top of the method.
        if (matchingGames.isEmpty()) {
            gamesRecyclerView.setVisibility(View.GONE);
            if (noupcoming.getVisibility()!= View.VISIBLE){
                noupcoming.setVisibility(View.VISIBLE);
            }
        }
        // matchingGames is local, so this clear has no effect outside the method.
        matchingGames.clear();
    }

    /**
     * Returns true for any text Double.parseDouble accepts, such as "12", "-3.5" or "1e3", and
     * false for "abc"; a null argument throws NullPointerException instead.
     */
    public final boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Builds, without showing, a circular spotlight on v titled with content and bordered in
     * newblue. showOnce(id) makes the library skip it once it has been shown under that id, and
     * the caller has to call show().
     */
    public FancyShowCaseView addView(View v, String content, String id) {
        return new FancyShowCaseView
                .Builder(getActivity())
                .focusOn(v)
                .title(content)
                .titleSize(20, 1)
                .focusShape(FocusShape.CIRCLE)
                .enableAutoTextPosition()
                .roundRectRadius(10)
                .focusBorderSize(1)
                .showOnce(id)
                .focusBorderColor(getActivity().getResources()
                        .getColor(R.color.newblue))
                .dismissListener(new DismissListener() {
                    @Override
                    public void onDismiss(String s) {
                    }
                    @Override
                    public void onSkipped(String s) {

                    }
                })
                .build();
    }
}
