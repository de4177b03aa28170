/*
 * Shows a list of lotteries: the ongoing ones, or the finished ones when the fragment is built by
 * newInstance(true). onCreateView reads the RESULT flag into results, shows a loading dialog and
 * sends one uncached request. An ongoing reply goes to the OngoingLotteryRefreshListener, which
 * also serves swipe refresh, and a result reply goes to showResults. showResults ends in
 * JSON_PARSE_DATA_AFTER_WEBCALL, which turns each array item into a LotteryData and hands the list
 * and the results flag to a LotteryAdapter.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.LotteryData;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.ui.adapters.LotteryAdapter;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Ongoing lotteries (GET lottery_ongoing, reply "ongoing"); with the argument "RESULT" the same
 * list shows the finished ones (GET lottery_result, reply "result").
 */
public class OngoingLotteryFragment extends Fragment {
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noOngoingText;
    public RecyclerView recyclerView;
    /**
     * True for the finished list. It picks the endpoint and the reply handler in onCreateView and
     * is passed on to the adapter.
     */
    public boolean results;

    /**
     * The flag travels in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment from its arguments.
     */
    public static OngoingLotteryFragment newInstance(boolean results) {
        OngoingLotteryFragment fragment = new OngoingLotteryFragment();
        Bundle args = new Bundle();
        args.putBoolean("RESULT", results);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ongoing_lottery, container, false);
        context = LocaleHelper.setLocale(getContext());
        resources = context.getResources();
        // A fragment made without newInstance has no arguments and so shows the ongoing list.
        results = getArguments() != null && getArguments().getBoolean("RESULT");
        noOngoingText = view.findViewById(R.id.noongoinglottery);
        recyclerView = view.findViewById(R.id.ongoinglotteryrv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One object serves both as the swipe refresh listener and as the reply listener of the
        // ongoing request.
        OngoingLotteryRefreshListener listener = new OngoingLotteryRefreshListener(this);
        swipeRefresh = view.findViewById(R.id.pullToRefreshongoinglottery);
        swipeRefresh.setOnRefreshListener(listener);
        loadingDialog = new LoadingDialog(getActivity());
        // Shown before the request goes out; showResults dismisses it on the result path.
        loadingDialog.show();
        String url = resources.getString(R.string.api) + (results ? "lottery_result" : "lottery_ongoing");
        JsonObjectRequest request = results
                ? new JsonObjectRequest(Request.Method.GET, url, null, this::showResults, new ActivityErrorLogListener(30)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", AppHelper.putAuthorizationHeader(new UserLocalStore(getContext()).getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
                        headers.put("x-localization", LocaleHelper.getPersist(context));
                        return headers;
                    }
                }
                : new OngoingLotteryRequest(this, url, listener, new ActivityErrorLogListener(30));
        // Caching is off, so each opening of the screen asks the server afresh instead of taking a
        // stored reply.
        request.setShouldCache(false);
        Volley.newRequestQueue(getContext()).add(request);
        return view;
    }

    /** Reply of the result list, read the way OngoingLotteryRefreshListener reads "ongoing". */
    public void showResults(JSONObject response) {
        // The dialog is dismissed before parsing, so a reply without "result" still closes it. The
        // getJSONArray failure is then only printed, and the list stays as it was.
        loadingDialog.dismiss();
        try {
            JSONArray array = response.getJSONArray("result");
            // The text shows only for an empty array: length 0 gives VISIBLE, length 3 gives GONE.
            noOngoingText.setVisibility(array.length() == 0 ? View.VISIBLE : View.GONE);
            noOngoingText.setText(resources.getString(R.string.no_result_lottery_found));
            JSON_PARSE_DATA_AFTER_WEBCALL(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Shows the lotteries of the reply in the list. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray lotteries) {
        ArrayList<LotteryData> list = new ArrayList<>();
        // A bad item is skipped on its own. Any missing key other than won_by throws for that
        // index only, while won_by falls back to an empty string. With three items, the second
        // lacking lottery_fees, the list holds two.
        for (int i = 0; i < lotteries.length(); i++) {
            try {
                JSONObject json = lotteries.getJSONObject(i);
                list.add(new LotteryData(json.getString("lottery_id"), json.getString("lottery_title"), json.getString("lottery_image"),
                        json.getString("lottery_time"), json.getString("lottery_fees"), json.getString("lottery_prize"),
                        json.optString("won_by"), json.getString("lottery_rules"), json.getString("total_joined"),
                        json.getString("lottery_size"), json.getString("join_status")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LotteryAdapter adapter = new LotteryAdapter(getActivity(), list);
        // The adapter gets the same results flag that chose the endpoint.
        adapter.results = results;
        recyclerView.setAdapter(adapter);
    }

    /** Reloads the host screen with the same intent, without animation. */
    public void refresh() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so there is nothing to reload.
        if (activity == null) {
            return;
        }
        activity.finish();
        activity.overridePendingTransition(0, 0);
        startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }
}
