/*
 * Sets up the Ludo screen for the game whose id and name are stored in the "gameinfo" prefs. It
 * asks the server for the member's follow status, ties the search box to the "ludosearch" prefs
 * and shows three challenge tabs in a ViewPager. gameId, gameName, userDetails, loadingDialog and
 * requestQueue are set in onCreate and used later by openCreateChallengeDialog, so onCreate must
 * run first. The create-challenge form checks its fields in a fixed order and sends one
 * create_challenge request for each valid tap.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cashfree.pg.image_caching.ApiResponseHandler;
import com.cashfree.pg.ui.hidden.checkout.adapter.FormTextWatcher;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeListener;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.adapters.TabAdapter;
import com.dorvedor.onlinecasino.ui.fragments.MyContestLudoFragment;
import com.dorvedor.onlinecasino.ui.fragments.OnGoingLudoFragment;
import com.dorvedor.onlinecasino.ui.fragments.ResultLudoFragment;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Ludo game screen with the challenge tabs, search and the follow button.
 */
public class LudoActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    /**
     * The logged-in member, read once in onCreate; its member id goes into both the follow-status
     * body and the create-challenge body.
     */
    public CurrentUser userDetails;
    public Context context;
    /**
     * One queue, created in onCreate and shared by the follow-status request and every
     * create-challenge request.
     */
    public RequestQueue requestQueue;
    // The follow request last sent, kept so a timed-out one can be sent again.
    public Request<?> pendingRequest;
    public LoadingDialog loadingDialog;
    public String gameId;
    /**
     * Shown as the screen title, put into the rules text of the create dialog and handed to
     * ApiResponseHandler.
     */
    public String gameName;
    /**
     * Declared as a TextView but cast to CheckBox when its listener is attached, so the layout
     * view behind ludofollow must be a CheckBox or onCreate throws ClassCastException.
     */
    public TextView followView;
    /**
     * Its visibility is the open or closed state that the search icon's handler tests.
     */
    public View searchLayout;
    public EditText searchEditText;
    public ImageView searchIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ludo);
        context = LocaleHelper.setLocale(this);
        userLocalStore = new UserLocalStore(this);
        userDetails = userLocalStore.getLoggedInUser();
        // The game comes from prefs rather than from the intent; if a key is missing, getString
        // returns the given default, and the title falls back to "Ludo".
        SharedPreferences gameInfo = getSharedPreferences("gameinfo", MODE_PRIVATE);
        gameId = gameInfo.getString("gameid", "");
        gameName = gameInfo.getString("gamename", "Ludo");
        ((TextView) findViewById(R.id.ludotitle)).setText(gameName);
        findViewById(R.id.backfromludo).setOnClickListener(v -> onBackPressed());
        // Both the dialog and the queue must exist before the follow-status request below, which
        // shows the one and is added to the other.
        loadingDialog = new LoadingDialog(this);
        requestQueue = Volley.newRequestQueue(this);

        // The follow box shows the follow state ("Follow" while following, as the listener sets
        // it); a tap sends the toggle through CheckedChangeListener kind 4.
        followView = findViewById(R.id.ludofollow);
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("member_id", userDetails.getMemberid());
        // Caching is turned off, so every time the screen opens it fetches the follow state from
        // the server instead of reusing an old reply.
        pendingRequest = new LudoJsonRequest(this, getString(R.string.api) + "game_follow_status",
                new JSONObject(params), new LudoFollowListener(this, 0), new androidx.constraintlayout.core.state.VolleyErrorLogger(27));
        pendingRequest.setShouldCache(false);
        loadingDialog.show();
        requestQueue.add(pendingRequest);
        ((CheckBox) followView).setOnCheckedChangeListener(new CheckedChangeListener(this, 4));

        // The search box saves its text to prefs "ludosearch" searchdata, which the ongoing list
        // filters by; the icon opens the box and, when open, closes it like the close button.
        SharedPreferences.Editor searchEditor = getSharedPreferences("ludosearch", MODE_PRIVATE).edit();
        searchLayout = findViewById(R.id.ludosearchlayout);
        searchEditText = findViewById(R.id.ludosearchtext);
        searchIcon = findViewById(R.id.ludosearchicon);
        searchEditText.addTextChangedListener(new FormTextWatcher(2, this, searchEditor));
        SearchCloseListener closeListener = new SearchCloseListener(this, searchEditor);
        findViewById(R.id.ludosearchclose).setOnClickListener(closeListener);
        // The icon works as a toggle. If the box is visible, the tap goes through the same
        // listener as the close button; if hidden, the box is shown, the icon becomes a close
        // image and btnstatus is recorded as "on".
        searchIcon.setOnClickListener(v -> {
            if (searchLayout.getVisibility() == View.VISIBLE) {
                closeListener.onClick(v);
                return;
            }
            searchLayout.setVisibility(View.VISIBLE);
            searchIcon.setImageResource(R.drawable.ic_close);
            // apply() queues the write in the background and does not wait for it.
            searchEditor.putString("btnstatus", "on").apply();
        });

        findViewById(R.id.ludoleaderboard).setOnClickListener(v -> startActivity(new Intent(this, LudoLeaderBoardActivity.class)));
        findViewById(R.id.ludonotification).setOnClickListener(v -> startActivity(new Intent(this, LudoNotificationActivity.class)));

        ViewPager viewPager = findViewById(R.id.ludoviewpager);
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());
        // The order in which fragments are added sets the tab order and titles: ongoing, my
        // challenges, results.
        tabAdapter.addFragment(new OnGoingLudoFragment(), getString(R.string.ludo_tab_ongoing));
        tabAdapter.addFragment(new MyContestLudoFragment(), getString(R.string.ludo_tab_my_challenges));
        tabAdapter.addFragment(new ResultLudoFragment(), getString(R.string.ludo_tab_results));
        viewPager.setAdapter(tabAdapter);
        // With three pages, a limit of 2 pages on each side keeps every fragment alive once it is
        // created, so switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(2);
        ((TabLayout) findViewById(R.id.ludotablayout)).setupWithViewPager(viewPager);

        findViewById(R.id.createchallenge).setOnClickListener(v -> openCreateChallengeDialog());
    }

    /**
     * The create-challenge form: Ludo King name, coins and, for a private challenge, a password.
     * The reply goes to ApiResponseHandler mode 1, which shows the "created" dialog.
     */
    public void openCreateChallengeDialog() {
        // A new dialog is built on each call, and all inputs are looked up in its layout, not in
        // the activity's.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.create_challenge);
        ((TextView) dialog.findViewById(R.id.main_title)).setText(R.string.ludo_create_challenge);
        ((TextView) dialog.findViewById(R.id.rulesid)).setText(getString(R.string.ludo_create_rules, gameName));
        EditText nameInput = dialog.findViewById(R.id.usernameid);
        EditText coinInput = dialog.findViewById(R.id.coinsid);
        EditText passwordInput = dialog.findViewById(R.id.challengepasswordid);
        RadioGroup privacy = dialog.findViewById(R.id.pwradiogroup_ed);
        // The radio group's listener is given the password field's layout; pw1 is the button that
        // means a private challenge, as the send handler checks.
        privacy.setOnCheckedChangeListener(new RadioCheckedListener(dialog.findViewById(R.id.passwordtextinputlayout), 1));
        // The Ludo King name starts as the member's username and can be edited.
        nameInput.setText(userDetails.getUsername());
        dialog.findViewById(R.id.newcancel1).setOnClickListener(v -> {
            // The radio is read when send is tapped, so a change made after typing still counts.
            boolean withPassword = privacy.getCheckedRadioButtonId() == R.id.pw1;
            // Fields are checked in order (name, coins, then password only when pw1 is selected),
            // and checking stops at the first failure. Trimmed text is tested, so a field holding
            // only spaces counts as empty.
            if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                nameInput.setError(getString(R.string.ludo_enter_username));
                return;
            }
            if (TextUtils.isEmpty(coinInput.getText().toString().trim())) {
                coinInput.setError(getString(R.string.ludo_enter_coins));
                return;
            }
            if (withPassword && TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                passwordInput.setError(getString(R.string.ludo_enter_password));
                return;
            }
            HashMap<String, String> body = new HashMap<>();
            body.put("submit", "addchallenge");
            body.put("game_id", gameId);
            body.put("member_id", userDetails.getMemberid());
            body.put("ludo_king_username", nameInput.getText().toString().trim());
            body.put("coin", coinInput.getText().toString().trim());
            // with_password is sent as "1" or "0". For a public challenge the password is sent
            // blank, even if text was typed into the hidden field.
            body.put("with_password", withPassword ? "1" : "0");
            body.put("challenge_password", withPassword ? passwordInput.getText().toString().trim() : "");
            loadingDialog.show();
            ApiResponseHandler handler = new ApiResponseHandler(1, new CreateChallengeTask(new ChallengeHelper(this)), dialog, coinInput, gameName);
            UserJsonRequest request = new UserJsonRequest(getString(R.string.api) + "create_challenge", new JSONObject(body),
                    handler, new androidx.constraintlayout.core.state.VolleyErrorLogger(27), userLocalStore);
            request.setShouldCache(false);
            requestQueue.add(request);
        });
        dialog.show();
    }
}
