/*
 * Lists the ongoing ludo challenges for the game id saved in the "gameinfo" preferences, and
 * passes typed search text to two delayed tasks. onCreateView builds the list and schedules two
 * DelayedSearchTask runs that share the "ludosearch" preferences. It then sends a logged-in
 * request for live_challenge_list of that game, whose reply goes to a MultiCallbackListener
 * holding this fragment. Each keystroke stores the text in those preferences and restarts the 700
 * ms task, so it runs only once typing pauses. JSON_PARSE_DATA_AFTER_WEBCALL turns the entries of
 * challengeArray into LudoLivematchData rows and binds them to the RecyclerView.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.LudoLivematchData;
import com.dorvedor.onlinecasino.ui.activities.MultiCallbackListener;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.adapters.LudoLivematchAdapter;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnGoingLudoFragment extends Fragment {

    public RecyclerView recyclerView;
    public ArrayList ludoList;
    public JSONArray challengeArray;
    public RequestQueue requestQueue;
    public LudoLivematchAdapter ludoAdapter;
    public EditText searchText;
    /**
     * Both handlers use the no-argument Handler constructor, so they post to the looper of the
     * thread that creates the fragment.
     */
    public final Handler fastHandler = new Handler();
    /**
     * Debounce delay in milliseconds: every text change cancels and reposts fastSearchTask, so it
     * runs 700 ms after the last change.
     */
    public final int fastDelay = 700;
    public DelayedSearchTask fastSearchTask;
    public final Handler slowHandler = new Handler();
    /**
     * slowSearchTask is posted once from onCreateView with this delay, and nothing in this class
     * reposts it.
     */
    public int slowDelay = 2500;
    public DelayedSearchTask slowSearchTask;
    public LinearLayout emptyLayout;
    public LoadingDialog loadingDialog;
    public String searchQuery = "***********";

    /* Parses the ongoing challenges and shows them in the list */
    public void JSON_PARSE_DATA_AFTER_WEBCALL() {
        // Expects challengeArray to be set before this runs; a null array throws here.
        Log.d("ONGOING ARRAY DATA", String.valueOf(challengeArray));
        // Each entry is parsed on its own: a missing key throws JSONException, which skips only
        // that entry and keeps the others.
        for (int i = 0; i < challengeArray.length(); i++) {
            try {
                JSONObject json = challengeArray.getJSONObject(i);
                String ludo_challenge_id = json.getString("ludo_challenge_id");
                String auto_id = json.getString("auto_id");
                String member_id = json.getString("member_id");
                String accepted_member_id = json.getString("accepted_member_id");
                String ludo_king_username = json.getString("ludo_king_username");
                String accepted_ludo_king_username = json.getString("accepted_ludo_king_username");
                String coin = json.getString("coin");
                String winning_price = json.getString("winning_price");
                String room_code = json.getString("room_code");
                String accept_status = json.getString("accept_status");
                String challenge_status = json.getString("challenge_status");
                String canceled_by = json.getString("canceled_by");
                String winner_id = json.getString("winner_id");
                String date_created = json.getString("date_created");
                String first_name = json.getString("first_name");
                String last_name = json.getString("last_name");
                String profile_image = json.getString("profile_image");
                String accepted_member_name = json.getString("accepted_member_name");
                String accepted_profile_image = json.getString("accepted_profile_image");
                String added_result = json.getString("added_result");
                String accepted_result = json.getString("accepted_result");
                String playerId = json.getString("player_id");
                String acceptedPlayerId = json.getString("accepted_player_id");
                String with_password = json.getString("with_password");
                String challenge_password = json.getString("challenge_password");
                String notification_status = json.getString("notification_status");
                LudoLivematchData data = new LudoLivematchData(ludo_challenge_id, auto_id, member_id, accepted_member_id, ludo_king_username, accepted_ludo_king_username, coin, winning_price, room_code, accept_status, challenge_status, canceled_by, winner_id, date_created, first_name, last_name, profile_image, accepted_member_name, accepted_profile_image, added_result, accepted_result, playerId, acceptedPlayerId, with_password, challenge_password, notification_status);
                // Rows are appended to ludoList, which only onCreateView resets, so a second call
                // adds the array's entries after the existing ones.
                ludoList.add(data);
                // A new adapter over the shared ludoList is built and set after each entry, so the
                // list shows every row parsed so far.
                ludoAdapter = new LudoLivematchAdapter(getContext(), ludoList, getActivity());
                ludoAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(ludoAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_going_ludo, container, false);
        loadingDialog = new LoadingDialog(getContext());
        recyclerView = view.findViewById(R.id.ludoliverecyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Reset on every view creation, so rows from an earlier view are not carried over.
        ludoList = new ArrayList<>();
        searchText = view.findViewById(R.id.ongoingsearchtext);
        emptyLayout = view.findViewById(R.id.ongoingludoempty);
        // The text watcher writes "ludofullsearch" into this file, and both search tasks get the
        // same SharedPreferences object.
        SharedPreferences prefs = getActivity().getSharedPreferences("ludosearch", Context.MODE_PRIVATE);
        // The tasks differ only in the last argument, 0 for the slow task and 1 for the fast one,
        // and in their delays.
        slowSearchTask = new DelayedSearchTask(OnGoingLudoFragment.this, prefs, 0);
        slowHandler.postDelayed(slowSearchTask, slowDelay);
        fastSearchTask = new DelayedSearchTask(OnGoingLudoFragment.this, prefs, 1);
        fastHandler.postDelayed(fastSearchTask, fastDelay);
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // apply() writes to disk in the background but updates the in-memory value at
                // once, so a later read of prefs sees the new text.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("ludofullsearch", s.toString());
                editor.apply();
                // Removing before reposting keeps at most one pending fast task; typing "a" then
                // "b" within 700 ms leaves a single run 700 ms after "b".
                fastHandler.removeCallbacks(fastSearchTask);
                fastHandler.postDelayed(fastSearchTask, fastDelay);
            }
        });
        requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.getCache().clear();
        UserLocalStore localStore = new UserLocalStore(getContext());
        final SharedPreferences gameInfo = getActivity().getSharedPreferences("gameinfo", Context.MODE_PRIVATE);
        final String gameId = gameInfo.getString("gameid", "");
        Log.d("id", gameId);
        String url = getResources().getString(R.string.api) + "live_challenge_list/" + gameId;
        // The response goes to MultiCallbackListener with code 9 and errors to
        // ActivityErrorLogListener with code 27.
        LoggedInJsonRequest jsonObjectRequest = new LoggedInJsonRequest(url, new MultiCallbackListener(this, 9), new ActivityErrorLogListener(27), localStore);
        // Caching is off and the queue cache was just cleared, so every view creation fetches the
        // list again.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView starts a new queue.
        requestQueue.stop();
    }

}
