/*
 * Requests the participants of the match named by the M_ID extra with an uncached
 * JoinedMemberRequest, and MultiCallbackListener kind 6 receives the reply.
 * JSON_PARSE_DATA_AFTER_WEBCALL rebuilds the member list from the array it is given, one padded
 * TextView per entry.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.MultiCallbackListener;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Joined-members tab of a tournament match: one line a joined position.
 */
public class FragmentSelectedTournamentJoinedeMember extends Fragment {
    public Context context;
    /**
     * Its text is set at creation; nothing in this class changes its visibility.
     */
    public View emptyView;
    public LinearLayout membersLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_joined_member, container, false);
        context = LocaleHelper.setLocale(getContext());
        emptyView = view.findViewById(R.id.nojoinedmember);
        ((TextView) emptyView).setText(context.getResources().getString(R.string.no_joined_member));
        membersLayout = view.findViewById(R.id.joinedmemberll);
        // A missing M_ID extra makes the path end in match_participate/null.
        String url = context.getResources().getString(R.string.api) + "match_participate/" + requireActivity().getIntent().getStringExtra("M_ID");
        JoinedMemberRequest request = new JoinedMemberRequest(this, url, new MultiCallbackListener(this, 6), new ActivityErrorLogListener(0), new UserLocalStore(requireContext()));
        request.setShouldCache(false);
        Volley.newRequestQueue(requireContext()).add(request);
        return view;
    }

    /** Shows the joined players: player name and team position. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray participants) {
        // Cleared first so that a second reply replaces the rows instead of adding to them.
        membersLayout.removeAllViews();
        for (int i = 0; i < participants.length(); i++) {
            JSONObject player = participants.optJSONObject(i);
            TextView row = new TextView(getActivity());
            // Entry 0 with player "Ace", user "sam", team "2" and position "3" gives "1. Ace (sam)
            // - 2/3"; missing keys print empty.
            row.setText((i + 1) + ". " + player.optString("pubg_id") + " (" + player.optString("user_name") + ") - "
                    + player.optString("team") + "/" + player.optString("position"));
            // Padding is in raw pixels.
            row.setPadding(16, 16, 16, 16);
            membersLayout.addView(row);
        }
    }
}
