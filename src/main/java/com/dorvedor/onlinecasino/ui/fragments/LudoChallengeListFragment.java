/*
 * Shared base for the Ludo challenge lists; each subclass fixes an endpoint and a reply kind in
 * its constructor. View creation shows a loading dialog, then sends an uncached GET of
 * <api><endpoint>/<gameid>, with the game id read from the "gameinfo" prefs. MultiCallbackListener
 * receives the reply with this fragment and the kind. JSON_PARSE_DATA_AFTER_WEBCALL reads
 * challengeArray, so that field must be set before it is called.
 */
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
import com.dorvedor.onlinecasino.ui.activities.MultiCallbackListener;
import com.dorvedor.onlinecasino.ui.adapters.LudoMychallengelistAdapter;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A list of the user's Ludo challenges: MyContestLudoFragment and ResultLudoFragment.
 * Each passes its endpoint and the MultiCallbackListener kind its reply goes to.
 */
abstract class LudoChallengeListFragment extends Fragment {
    public LoadingDialog loadingDialog;
    /**
     * Must be non-null when JSON_PARSE_DATA_AFTER_WEBCALL runs, since its length is read there.
     */
    public JSONArray challengeArray;
    /**
     * Found here; this class neither shows nor hides it.
     */
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    private final String endpoint;
    /**
     * Handed to MultiCallbackListener together with this fragment, to select how the reply is
     * handled.
     */
    private final int responseKind;

    LudoChallengeListFragment(String endpoint, int responseKind) {
        this.endpoint = endpoint;
        this.responseKind = responseKind;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ludo_challenges, container, false);
        emptyLayout = view.findViewById(R.id.ludochallengeempty);
        recyclerView = view.findViewById(R.id.ludochallengerecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        // A missing gameid leaves an empty last segment, e.g. "<endpoint>/" with nothing after the
        // slash.
        String gameId = getActivity().getSharedPreferences("gameinfo", Context.MODE_PRIVATE).getString("gameid", "");
        LoggedInJsonRequest request = new LoggedInJsonRequest(getString(R.string.api) + endpoint + "/" + gameId,
                new MultiCallbackListener(this, responseKind), new ActivityErrorLogListener(27), new UserLocalStore(getContext()));
        request.setShouldCache(false);
        Volley.newRequestQueue(getContext()).add(request);
        return view;
    }

    /** Shows the challenges of challengeArray. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL() {
        ArrayList<LudoLivematchData> challenges = new ArrayList<>();
        for (int i = 0; i < challengeArray.length(); i++) {
            // The try wraps each entry separately, so a bad entry is skipped and the rest are
            // still shown.
            try {
                challenges.add(LudoLivematchData.fromJson(challengeArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A new adapter is set on each call, replacing the previous list instead of adding to it.
        recyclerView.setAdapter(new LudoMychallengelistAdapter(getContext(), challenges, getActivity()));
    }
}
