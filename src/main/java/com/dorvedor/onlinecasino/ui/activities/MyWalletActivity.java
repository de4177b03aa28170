/*
 * Shows the user's wallet screen: onCreate localizes the titles, wires the click and refresh
 * listeners, optionally loads a banner ad and then calls dashBoard. dashBoard sends two uncached
 * Volley requests, one for the member's dashboard and one for transactions, and hands each
 * response to a listener object built with this activity. JSON_PARSE_DATA_AFTER_WEBCALL turns a
 * JSON array into the list shown by the RecyclerView. Pull-to-refresh restarts the activity with
 * its own intent. Back navigation maps the "FROM" extra to a home, game or lottery screen, passing
 * a tab index in the "N" extra.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.models.TransactionDetails;
import com.dorvedor.onlinecasino.ui.adapters.TransactionAdapter;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletActivity extends AppCompatActivity {

    public RecyclerView transactionRecyclerView;
    public TransactionAdapter transactionAdapter;
    /**
     * Raw list of TransactionDetails rows; JSON_PARSE_DATA_AFTER_WEBCALL clears it and refills it
     * on each call.
     */
    public ArrayList transactions;
    public LoadingDialog loadingDialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    public UserLocalStore userLocalStore;
    /**
     * Both queues are created in dashBoard and stopped in onDestroy, so onDestroy depends on
     * dashBoard having run during onCreate.
     */
    public RequestQueue dashboardQueue, transactionQueue;

    public String walletBalanceValue = "";
    public String joinMoneyValue = "";
    public TextView earningsView, payoutsView;
    public TextView myWalletTitle, totalBalanceTitle,earningsTitle, payoutsTitle,walletHistoryTitle, balanceInWallet, winMoneyInWallet, joinMoneyInWallet;
    public Button addButton, withdrawButton;
    public Resources resources;
    /**
     * Holds the "FROM" extra, which is null when the extra is absent; TextUtils.equals accepts
     * null, so a null value falls through to the default branch of onBackPressed.
     */
    public String sourceScreen="";
    /**
     * Context returned by LocaleHelper.setLocale; its resources supply every title string and the
     * API base URL.
     */
    public Context localizedContext;

    /**
     * Receives the "reload" broadcast to refresh wallet data.
     */
    public final androidx.core.content.pm.ReloadReceiver reloadReceiver = new androidx.core.content.pm.ReloadReceiver(this, 2);



    @Override
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_my_wallet);

        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        // Reads the "baner" flag from the private "SMINFO" preferences; with the default "no", the
        // ad loads only when the stored value is exactly "yes".
        String baner=(getSharedPreferences("SMINFO",MODE_PRIVATE)).
                getString("baner",
                        "no");
        if(TextUtils.equals(baner,"yes")) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdViewListener(mAdView,12));
        }

        // Must run before dashBoard, because dashBoard builds its URLs from resources.
        localizedContext = LocaleHelper.setLocale(this);
        resources = localizedContext.getResources();

        loadingDialog = new LoadingDialog(this);
        // Shown before any request is sent.
        loadingDialog.show();

        myWalletTitle = findViewById(R.id.mywallettitleid);
        totalBalanceTitle = findViewById(R.id.totalbalancetitleid);
        earningsTitle = findViewById(R.id.earningstitleid);
        payoutsTitle = findViewById(R.id.payoutstitleid);
        walletHistoryTitle = findViewById(R.id.wallethistorytitleid);
        balanceInWallet = findViewById(R.id.balanceinwallet);
        winMoneyInWallet = findViewById(R.id.winmoneyinwallet);
        joinMoneyInWallet = findViewById(R.id.joinmoneyinwallet);
        earningsView = findViewById(R.id.earnings);
        payoutsView = findViewById(R.id.payouts);

        myWalletTitle.setText(resources.getString(R.string.my_wallet));
        totalBalanceTitle.setText(resources.getString(R.string.total_balance));
        earningsTitle.setText(resources.getString(R.string.earnings));
        payoutsTitle.setText(resources.getString(R.string.payouts));
        walletHistoryTitle.setText(resources.getString(R.string.wallet_history));

        // Read once here and used only when the user navigates back.
        sourceScreen=getIntent().getStringExtra("FROM");

        ImageView back = findViewById(R.id.backfromwallet);
        back.setOnClickListener(new WalletClickListener(this,0));

        addButton = findViewById(R.id.addbtn);
        withdrawButton = findViewById(R.id.withdrawbtn);
        // The same listener class serves back, add and withdraw, told apart by the integer passed
        // with this activity.
        addButton.setOnClickListener(new WalletClickListener(this,1));
        withdrawButton.setOnClickListener(new WalletClickListener(this,2));

        // Register the reload receiver
        IntentFilter filter = new IntentFilter("reload");
        // The receiver is registered only on API 26 and above; onDestroy unregisters under the
        // same condition, and the two checks must stay matched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.registerWalletReceiver(this, reloadReceiver, filter);
        }

        // Initialize UserLocalStore
        userLocalStore = new UserLocalStore(getApplicationContext());

        swipeRefreshLayout = findViewById(R.id.pullToRefreshtransaction);
        swipeRefreshLayout.setOnRefreshListener(new WalletRefreshListener(this,0));

        transactionRecyclerView = findViewById(R.id.transactionrv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // Both flags keep their defaults, so rows appear top to bottom in the order the server
        // returned them.
        layoutManager.setStackFromEnd(false);
        layoutManager.setReverseLayout(false);
        transactionRecyclerView.setLayoutManager(layoutManager);
        transactions = new ArrayList<>();

        // Called after the views and userLocalStore are set up, because the responses update them.
        dashBoard();
        
        // Each showcase is keyed by its showOnce id ("4", "5"), so a hint that has already been
        // displayed is not shown again; the queue shows the hints one after another.
        FancyShowCaseQueue fancyShowCaseQueue = new FancyShowCaseQueue()
                .add(addView(addButton,
                        resources.getString(R.string.show_case_4),
                        "4"))
                .add(addView(withdrawButton,
                        resources.getString(R.string.show_case_5),
                        "5"));

        fancyShowCaseQueue.show();

    }

    @SuppressLint("NotifyDataSetChanged")
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        // Clears the old rows first, so a repeated response replaces the list instead of appending
        // to it.
        transactions.clear();
        transactionRecyclerView.removeAllViews();
        for(int i = 0; i<array.length(); i++) {
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                Log.d("Array", json.toString());
                // The comparison is on strings: a row with deposit "0" and withdraw "0" is
                // skipped, while deposit "50" and withdraw "0" is kept, and so is "0.00", because
                // it is not the text "0".
                if(!TextUtils.equals(json.getString("deposit"), "0") || !TextUtils.equals(json.getString("withdraw"), "0")) {
                    TransactionDetails transaction = new TransactionDetails(
                            json.getString("transaction_id"),
                            json.getString("note"),
                            json.getString("match_id"),
                            json.getString("note_id"),
                            json.getString("date"),
                            json.getString("join_money"),
                            json.getString("win_money"),
                            json.getString("deposit"),
                            json.getString("withdraw")
                    );
                    transactions.add(transaction);

                    // A new adapter over the same list is set after each kept row, so after the
                    // loop the view shows every kept entry.
                    transactionAdapter = new TransactionAdapter(MyWalletActivity.this, transactions);
                    transactionAdapter.notifyDataSetChanged();

                    transactionRecyclerView.setAdapter(transactionAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds one showcase step that circles the given view with the title text; the id is the
     * showOnce key.
     */
    public FancyShowCaseView addView(View view, String title, String id)
    {

        return new FancyShowCaseView.Builder(this)
                .focusOn(view)
                .title(title)
                .titleSize(20, 1)
                .focusShape(FocusShape.CIRCLE)
                .enableAutoTextPosition()
                .roundRectRadius(10)
                .focusBorderSize(1)
                .showOnce(id)
                .focusBorderColor(getResources().getColor(R.color.newblue))
                .dismissListener(new com.google.android.gms.common.NoOpCallbacks(8))
                .build();
    }
    /**
     * Returns true when Double.parseDouble accepts the text, e.g. "12.5" gives true and "abc"
     * gives false.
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
     * Finishes the activity and starts it again with the same intent, both times with no
     * transition animation, so onCreate runs again and refetches everything; the spinner is then
     * turned off.
     */
    public void refresh() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        swipeRefreshLayout.setRefreshing(false);
    }
    public void dashBoard() {

        // A new queue is created on every call, and its cache is cleared; together with
        // setShouldCache(false) this means the dashboard is always fetched from the network.
        dashboardQueue = Volley.newRequestQueue(getApplicationContext());
        dashboardQueue.getCache().clear();
        userLocalStore = new UserLocalStore(getApplicationContext());
        // The logged-in member's id is appended to the path, e.g. api + "dashboard/" + memberid.
        CurrentUser currentUser = userLocalStore.getLoggedInUser();

        String url = resources.getString(R.string.api) + "dashboard/";
        String dashboardUrl = url + currentUser.getMemberid();
        // The success listener is the refresh-listener class with mode 1; the error listener is
        // built with code 18.
        WalletHeadersRequest headersRequest = new WalletHeadersRequest(this,dashboardUrl,new WalletRefreshListener(this,1),new ErrorResponseListener(18));
        headersRequest.setShouldCache(false);
        dashboardQueue.add(headersRequest);

        transactionQueue = Volley.newRequestQueue(getApplicationContext());
        // Unlike the dashboard URL, this one carries no member id in its path.
        String transactionUrl = resources.getString(R.string.api) + "transaction";
        // Its response goes to the refresh-listener class with mode 2; errors go to a listener
        // built with code 19.
        WalletGetRequest walletGet = new WalletGetRequest(this, transactionUrl,new WalletRefreshListener(this,2),new ErrorResponseListener(19));
        walletGet.setShouldCache(false);
        transactionQueue.add(walletGet);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the API-level check used when registering in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(reloadReceiver);
        }
        // Stops both queues so that no pending request delivers a response to a destroyed
        // activity.
        dashboardQueue.stop();
        transactionQueue.stop();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity; the branch below then opens the screen
        // chosen from sourceScreen.
        super.onBackPressed();
        // "EARN", "PLAY" and "ME" open HomeActivity on tabs "0", "1" and "2"; "ONGOING",
        // "UPCOMING" and "RESULT" open SelectedGameActivity on tabs "0" to "2"; the lottery values
        // open LotteryActivity.
        if (TextUtils.equals(sourceScreen, "EARN")) {
            Intent backintent = new Intent(getApplicationContext(), HomeActivity.class);
            backintent.putExtra("N","0");
            startActivity(backintent);
        }
        else if (TextUtils.equals(sourceScreen, "PLAY")) {
            Intent backintent = new Intent(getApplicationContext(), HomeActivity.class);
            backintent.putExtra("N","1");
            startActivity(backintent);
        }
        else if (TextUtils.equals(sourceScreen, "ME")) {
            Intent backintent = new Intent(getApplicationContext(), HomeActivity.class);
            backintent.putExtra("N","2");
            startActivity(backintent);
        }
        else if (TextUtils.equals(sourceScreen, "ONGOING")) {
            Intent backintent = new Intent(getApplicationContext(), SelectedGameActivity.class);
            backintent.putExtra("N","0");
            startActivity(backintent);
        }
        else if (TextUtils.equals(sourceScreen, "UPCOMING")) {
            Intent backintent = new Intent(getApplicationContext(), SelectedGameActivity.class);
            backintent.putExtra("N","1");
            startActivity(backintent);
        }
        else if (TextUtils.equals(sourceScreen, "RESULT")) {
            Intent backintent = new Intent(getApplicationContext(), SelectedGameActivity.class);
            backintent.putExtra("N","2");
            startActivity(backintent);
        }
        else if (TextUtils.equals(sourceScreen, "ONGOINGLOTTERY")) {
            Intent backintent = new Intent(getApplicationContext(), LotteryActivity.class);
            backintent.putExtra("N","0");
            startActivity(backintent);
        }
        else if (TextUtils.equals(sourceScreen, "RESULTLOTTERY")) {
            Intent backintent = new Intent(getApplicationContext(), LotteryActivity.class);
            backintent.putExtra("N","1");
            startActivity(backintent);
        }
        else {
            Intent backintent = new Intent(getApplicationContext(), HomeActivity.class);
            backintent.putExtra("N", "2");
            startActivity(backintent);

        }
    }
}
