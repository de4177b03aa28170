/*
 * Shared body of the match-list tabs. Each subclass fixes the endpoint, the refresh kind, the
 * response kind and the adapter mode in its constructor, and onCreateView builds the list from
 * them. The swipe gesture goes to a MultiCallbackListener of the refresh kind. A GameJsonRequest
 * for the game's matches of the logged-in member goes out, and its reply is handed to a
 * SharedCallback of the response kind with the tag "all". JSON_PARSE_DATA_AFTER_WEBCALL puts an
 * array into a MatchAdapter, and refresh reloads the whole host screen.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.Volley;
import com.cashfree.pg.image_caching.SharedCallback;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.GameJsonRequest;
import com.dorvedor.onlinecasino.ui.activities.MultiCallbackListener;
import com.dorvedor.onlinecasino.ui.adapters.MatchAdapter;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;

/**
 * A list of matches of the selected game (prefs "gameinfo"): OnGoingFragment and ResultFragment.
 * Each passes its endpoint, the MultiCallbackListener refresh kind, the response kind of a and
 * the MatchAdapter mode.
 */
abstract class MatchListFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    public Resources localeResources;
    public TextView noMatchText;
    public View loadingView;
    public RecyclerView recyclerView;
    /**
     * Path segment after the api base: with "all_ongoing_match", game "7" and member "42", the URL
     * ends in all_ongoing_match/7/42.
     */
    private final String endpoint;
    private final int refreshKind;
    private final int responseKind;
    private final String adapterMode;

    MatchListFragment(String endpoint, int refreshKind, int responseKind, String adapterMode) {
        this.endpoint = endpoint;
        this.refreshKind = refreshKind;
        this.responseKind = responseKind;
        this.adapterMode = adapterMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_list, container, false);
        localeResources = LocaleHelper.setLocale(getContext()).getResources();
        noMatchText = view.findViewById(R.id.nomatchtext);
        loadingView = view.findViewById(R.id.loadingmatch);
        recyclerView = view.findViewById(R.id.matchrv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefresh = view.findViewById(R.id.pullToRefreshmatch);
        swipeRefresh.setOnRefreshListener(new MultiCallbackListener(this, refreshKind));
        // A missing gameid gives "", so the URL then holds an empty segment, as in
        // all_ongoing_match//42.
        String gameId = requireActivity().getSharedPreferences("gameinfo", Context.MODE_PRIVATE).getString("gameid", "");
        String url = localeResources.getString(R.string.api) + endpoint + "/" + gameId + "/" + new UserLocalStore(requireContext()).getLoggedInUser().getMemberid();
        Volley.newRequestQueue(requireContext()).add(new GameJsonRequest(requireContext(), url, new SharedCallback(responseKind, this, "all"), new ActivityErrorLogListener(0)));
        return view;
    }

    /** Shows the matches of the list ("not" for the user's own matches). */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(String listType, JSONArray matches) {
        // Each call replaces the adapter, so the list shows only the array of the latest call.
        recyclerView.setAdapter(new MatchAdapter(requireActivity(), matches, adapterMode));
    }

    /** Reloads the host screen with the same intent, without animation. */
    public void refresh() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity to reload, so nothing happens.
        if (activity == null) {
            return;
        }
        // Finishing the activity and starting the same intent rebuilds the screen and this
        // fragment, which sends the request again. Both overridePendingTransition calls pass 0, so
        // neither the exit nor the entry animates.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }
}
