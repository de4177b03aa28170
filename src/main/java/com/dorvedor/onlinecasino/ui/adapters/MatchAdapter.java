/*
 * Binds a JSONArray of match objects to list rows, one row per array index, reading every field
 * with optString so that a missing key shows as an empty string. The tab name passed in as from
 * decides which screen a tap opens and also travels as the FROM extra, so the caller must pass the
 * exact tab string. The array is kept by reference, so later changes to it show once the owner
 * notifies the adapter.
 */
package com.dorvedor.onlinecasino.ui.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.SelectedResultActivity;
import com.dorvedor.onlinecasino.ui.activities.SelectedTournamentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Matches of a game screen tab (from "LIVE", "UPCOMING" or "RESULT"): name, time, prize, fee and
 * spots; a tap opens the match (its result for finished ones) with extras M_ID and FROM.
 */
public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder> {
    private final FragmentActivity activity;
    private final JSONArray matches;
    /**
     * Compared exactly to "RESULT" on each tap, so any other value, including "LIVE" or
     * "UPCOMING", opens the tournament screen.
     */
    private final String from;

    public MatchAdapter(FragmentActivity activity, JSONArray matches, String from) {
        this.activity = activity;
        this.matches = matches;
        this.from = from;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still applies its layout params.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.match_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        JSONObject match = matches.optJSONObject(position);
        // The title joins the name, the localized match label and the id, e.g. name "Cup" and m_id
        // "12" give "Cup - <label> #12".
        holder.name.setText(match.optString("match_name") + " - " + activity.getString(R.string.match) + " #" + match.optString("m_id"));
        holder.time.setText(match.optString("match_time"));
        holder.details.setText(activity.getString(R.string.match_details, match.optString("win_prize"),
                match.optString("per_kill"), match.optString("entry_fee"), match.optString("type"), match.optString("MAP")));
        // The template takes the joined players and then the total positions. Only the exact
        // string "true" in join_status appends the already-joined note; a missing key adds
        // nothing.
        holder.spots.setText(activity.getString(R.string.match_spots, match.optString("no_of_player"), match.optString("number_of_position"))
                + (match.optString("join_status").equals("true") ? " - " + activity.getString(R.string.already_joined) : ""));
        // The listener captures this row's match object, and a recycled holder gets a new listener
        // on each bind, so a tap never opens an earlier match.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity,
                from.equals("RESULT") ? SelectedResultActivity.class : SelectedTournamentActivity.class)
                .putExtra("M_ID", match.optString("m_id")).putExtra("FROM", from)));
    }

    @Override
    public int getItemCount() {
        return matches.length();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView time;
        public final TextView details;
        public final TextView spots;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.matchname);
            time = itemView.findViewById(R.id.matchtime);
            details = itemView.findViewById(R.id.matchdetails);
            spots = itemView.findViewById(R.id.matchspots);
        }
    }
}
