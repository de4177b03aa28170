/*
 * Shows one tournament match. View creation sends an uncached single_match request for the M_ID
 * extra and the logged-in member id, and TournamentResponseListener handles the reply.
 * JSON_PARSE_DATA_AFTER_WEBCALL then fills the rules, the room panel and one tappable name per
 * position, and each tap goes to EditPlayerNameClickListener. The copy and open-game buttons share
 * TournamentDescriptionClickListener with kinds 0 to 2. roomId, roomPassword and packageName are
 * public fields; in this class only roomId is read.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description tab of a tournament match: rules, room details (once joined) and the member's
 * player names, each editable.
 */
public class FragmentSelectedTournamentDescription extends Fragment {
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
    /**
     * Read by JSON_PARSE_DATA_AFTER_WEBCALL: null or empty hides the room panel.
     */
    public String roomId;
    public String roomPassword;
    // The package of the game app the match is played in.
    public String packageName;
    public TextView descriptionText;
    public TextView roomText;
    public View roomLayout;
    public LinearLayout playersLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_description, container, false);
        context = LocaleHelper.setLocale(getContext());
        resources = context.getResources();
        loadingDialog = new LoadingDialog(getActivity());
        descriptionText = view.findViewById(R.id.matchdescription);
        roomText = view.findViewById(R.id.roomdetails);
        roomLayout = view.findViewById(R.id.roomll);
        playersLayout = view.findViewById(R.id.playersll);
        view.findViewById(R.id.copyroomid).setOnClickListener(new TournamentDescriptionClickListener(this, 0));
        view.findViewById(R.id.copyroompassword).setOnClickListener(new TournamentDescriptionClickListener(this, 1));
        view.findViewById(R.id.opengame).setOnClickListener(new TournamentDescriptionClickListener(this, 2));
        UserLocalStore userLocalStore = new UserLocalStore(requireContext());
        // The path is single_match/<M_ID>/<member id>, e.g. match 12 and member 7 give
        // single_match/12/7.
        String url = resources.getString(R.string.api) + "single_match/" + requireActivity().getIntent().getStringExtra("M_ID")
                + "/" + userLocalStore.getLoggedInUser().getMemberid();
        TournamentDescriptionRequest request = new TournamentDescriptionRequest(this, url, new TournamentResponseListener(this), new ActivityErrorLogListener(0), userLocalStore);
        request.setShouldCache(false);
        Volley.newRequestQueue(requireContext()).add(request);
        return view;
    }

    /** Shows the match's rules, its room (when the member has joined and it is set) and the member's player names. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONObject match, JSONArray positions) {
        descriptionText.setText(match.optString("match_desc") + "\n" + match.optString("room_description"));
        // Visibility follows the roomId field as already set on this fragment, not the match
        // object, so roomId must be assigned before this call.
        roomLayout.setVisibility(TextUtils.isEmpty(roomId) ? View.GONE : View.VISIBLE);
        // The id comes from the roomId field and the password from the match's room_password, e.g.
        // roomId "4411" prints "<room id label>: 4411".
        roomText.setText(resources.getString(R.string.room_id) + ": " + roomId + "\n"
                + resources.getString(R.string.room_password) + ": " + match.optString("room_password"));
        // Clearing first keeps a repeated reply from adding a second set of names.
        playersLayout.removeAllViews();
        // A null positions array skips the loop and leaves the list empty.
        for (int i = 0; positions != null && i < positions.length(); i++) {
            JSONObject player = positions.optJSONObject(i);
            TextView name = new TextView(getActivity());
            // Shows the position's player-name field.
            name.setText(player.optString("pubg_id"));
            // These values are raw pixels, not dp.
            name.setPadding(16, 16, 16, 16);
            // The listener gets both this row's view and its JSON object.
            name.setOnClickListener(new EditPlayerNameClickListener(this, name, player));
            playersLayout.addView(name);
        }
    }

    /** Opens the game app, or its store page when it is not installed. */
    public void openApplication(Context context, String packageName) {
        // Returns null when no launchable app with that package is found, which switches to the
        // store's market URI.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        // NEW_TASK is needed because the context passed in need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When nothing handles the market URI, the store's web page opens instead; a failure
            // here is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
