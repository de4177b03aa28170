/*
 * Sends one uncached GET for the lottery whose id is the LID extra and writes the reply into a
 * single text view. The anonymous request builds its headers from membersView's context when
 * Volley asks for them, so membersView must be set before the request is queued. showMembers turns
 * the joined_member array into a numbered list; a missing array or a bad entry keeps whatever was
 * built before it.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.AppHelper;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Joined-members tab of a lottery: GET lottery_joined_member?lottery_id=LID, one line per member
 * of "joined_member", or the empty text.
 */
public class FragmentSelectedLotteryJoinedeMember extends Fragment {
    public TextView membersView;
    /**
     * Set in onCreateView before the request is queued, because showMembers reads the empty text
     * from it.
     */
    public Resources resources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_lottery_joined_member, container, false);
        membersView = view.findViewById(R.id.lotteryjoinedmembers);
        resources = LocaleHelper.setLocale(getContext()).getResources();
        // A missing LID extra makes the query read lottery_id=null.
        String url = resources.getString(R.string.api) + "lottery_joined_member?lottery_id=" + requireActivity().getIntent().getStringExtra("LID");
        // showMembers is the success listener; failures go to ActivityErrorLogListener with kind
        // 30.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, this::showMembers, new ActivityErrorLogListener(30)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", AppHelper.putAuthorizationHeader(new UserLocalStore(membersView.getContext()).getLoggedInUser(), new StringBuilder("Bearer "), headers, "Content-Type", "application/json"));
                headers.put("x-localization", LocaleHelper.getPersist(membersView.getContext()));
                return headers;
            }
        };
        request.setShouldCache(false);
        Volley.newRequestQueue(requireContext()).add(request);
        return view;
    }

    public void showMembers(JSONObject response) {
        StringBuilder names = new StringBuilder();
        try {
            JSONArray members = response.getJSONArray("joined_member");
            for (int i = 0; i < members.length(); i++) {
                // Numbering starts at 1, e.g. members a and b give "1. a\n2. b\n".
                names.append(i + 1).append(". ").append(members.getJSONObject(i).getString("user_name")).append('\n');
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // trim drops the trailing newline; an empty builder, from no members or a failure on the
        // first entry, shows the no-joined-member text instead.
        membersView.setText(names.length() == 0 ? resources.getString(R.string.no_joined_member) : names.toString().trim());
    }
}
