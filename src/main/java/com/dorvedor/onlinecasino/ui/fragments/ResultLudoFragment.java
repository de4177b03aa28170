package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.LudoLivematchData;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.JsonResponseListener2;
import com.dorvedor.onlinecasino.ui.adapters.LudoMychallengelistAdapter;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Finished Ludo challenges of the user: won, lost or canceled.
 * GET challenge_result_list/GAMEID (prefs "gameinfo" gameid); the reply goes to JsonResponseListener2 kind 10.
 */
public class ResultLudoFragment extends Fragment {
    public LoadingDialog loadingDialog;
    public JSONArray challengeArray;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ludo_challenges, container, false);
        emptyLayout = view.findViewById(R.id.ludochallengeempty);
        recyclerView = view.findViewById(R.id.ludochallengerecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        String gameId = getActivity().getSharedPreferences("gameinfo", Context.MODE_PRIVATE).getString("gameid", "");
        LoggedInJsonRequest request = new LoggedInJsonRequest(getString(R.string.api) + "challenge_result_list/" + gameId,
                new JsonResponseListener2(this, 10), new ActivityErrorLogListener(27), new UserLocalStore(getContext()));
        request.setShouldCache(false);
        Volley.newRequestQueue(getContext()).add(request);
        return view;
    }

    /** Shows the challenges of challengeArray. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL() {
        ArrayList<LudoLivematchData> challenges = new ArrayList<>();
        for (int i = 0; i < challengeArray.length(); i++) {
            try {
                challenges.add(LudoLivematchData.fromJson(challengeArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        recyclerView.setAdapter(new LudoMychallengelistAdapter(getContext(), challenges, getActivity()));
    }
}
