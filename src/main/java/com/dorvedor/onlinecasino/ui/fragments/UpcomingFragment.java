/*
 * Lists the matches open to join for the game saved in the "gameinfo" preference. It inflates the
 * shared match list layout, wires swipe refresh to MultiCallbackListener kind 11 and sends a
 * GameJsonRequest for all_play_match/GAMEID/MEMBERID. The inline listener fills a MatchAdapter in
 * UPCOMING mode, toggles the empty text and hides the loading view. refresh reloads the whole host
 * screen.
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

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.GameJsonRequest;
import com.dorvedor.onlinecasino.ui.activities.MultiCallbackListener;
import com.dorvedor.onlinecasino.ui.adapters.MatchAdapter;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Upcoming matches of the selected game (prefs "gameinfo"), open to join.
 */
public class UpcomingFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    public TextView noMatchText;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_list, container, false);
        Resources resources = LocaleHelper.setLocale(getContext()).getResources();
        noMatchText = view.findViewById(R.id.nomatchtext);
        View loadingView = view.findViewById(R.id.loadingmatch);
        recyclerView = view.findViewById(R.id.matchrv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefresh = view.findViewById(R.id.pullToRefreshmatch);
        swipeRefresh.setOnRefreshListener(new MultiCallbackListener(this, 11));
        // A missing gameid gives "", so the path becomes all_play_match//MEMBERID.
        String gameId = requireActivity().getSharedPreferences("gameinfo", Context.MODE_PRIVATE).getString("gameid", "");
        String url = resources.getString(R.string.api) + "all_play_match/" + gameId + "/" + new UserLocalStore(requireContext()).getLoggedInUser().getMemberid();
        Response.Listener<JSONObject> listener = response -> {
            JSONArray matches = response.optJSONArray("allplay_match");
            // A reply without allplay_match counts as an empty list, so the empty text still shows
            // and the loading view still hides.
            matches = matches == null ? new JSONArray() : matches;
            // The text shows only for zero matches: 0 items gives VISIBLE, 4 gives GONE.
            noMatchText.setVisibility(matches.length() == 0 ? View.VISIBLE : View.GONE);
            noMatchText.setText(resources.getString(R.string.no_upcoming_match_found));
            recyclerView.setAdapter(new MatchAdapter(requireActivity(), matches, "UPCOMING"));
            // Hidden only when a reply arrives; on a failed request Volley calls only the error
            // listener, so the loading view stays.
            loadingView.setVisibility(View.GONE);
        };
        Volley.newRequestQueue(requireContext()).add(new GameJsonRequest(requireContext(), url, listener, new ActivityErrorLogListener(0)));
        return view;
    }

    /** Reloads the host screen with the same intent, without animation. */
    public void refresh() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Finishing the activity and starting the same intent rebuilds the fragment and sends the
        // request again; the 0, 0 transitions turn off both animations.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }
}
