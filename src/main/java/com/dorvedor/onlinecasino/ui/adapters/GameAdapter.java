/*
 * Builds a filtered copy of a shared game list and keeps it in step with a stored tab value. The
 * constructor registers a preference listener and runs the first filter. Each later write of TAB
 * refilters the list and redraws the whole grid. Binding and item count read only shownGames, so
 * adapter positions index the filtered list, never allGames. Opening a game writes its fields to
 * prefs before the next screen starts, and the intent carries no extras, so that screen must read
 * what it needs from those prefs.
 */
package com.dorvedor.onlinecasino.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.GameData;
import com.dorvedor.onlinecasino.ui.activities.LudoActivity;
import com.dorvedor.onlinecasino.ui.activities.SelectedGameActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The home games grid. It shows the games of the selected home tab (prefs "tabitem" TAB, compared
 * with game_type) and follows the tab when it changes. A tap remembers the game in prefs
 * "gameinfo" and opens its screen: Ludo challenges for solo games (type "1"), matches otherwise.
 */
public class GameAdapter extends RecyclerView.Adapter<GameAdapter.MyViewHolder> {
    public final FragmentActivity activity;
    /**
     * Held by reference, not copied. Changes the caller makes to this list show only after the
     * next refilter, which runs only on a TAB change.
     */
    private final ArrayList<GameData> allGames;
    /**
     * Rebuilt in place by refilter; its size is the item count.
     */
    private final ArrayList<GameData> shownGames = new ArrayList<>();
    private final SharedPreferences tabPrefs;
    // Held here because SharedPreferences keeps its listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener tabListener;

    public GameAdapter(FragmentActivity activity, ArrayList<GameData> games) {
        this.activity = activity;
        this.allGames = games;
        tabPrefs = activity.getSharedPreferences("tabitem", Context.MODE_PRIVATE);
        // The listener fires for every key written to the tabitem file; only TAB is acted on. A
        // full notifyDataSetChanged is used because the filtered list can change length and order
        // in any way.
        tabListener = (prefs, key) -> {
            if ("TAB".equals(key)) {
                refilter();
                notifyDataSetChanged();
            }
        };
        tabPrefs.registerOnSharedPreferenceChangeListener(tabListener);
        // The first fill; without it the grid would stay empty until TAB is first written.
        refilter();
    }

    private void refilter() {
        // With no TAB saved, "0" is used, so only games of type "0" show. Example: TAB "1" and
        // games typed "0", "1", "1" leave two games shown.
        String tab = tabPrefs.getString("TAB", "0");
        shownGames.clear();
        for (GameData game : allGames) {
            if (TextUtils.equals(tab, game.getGameType())) {
                shownGames.add(game);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.game_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GameData game = shownGames.get(position);
        holder.name.setText(game.getGameName());
        // Type "1" shows the challenge count and any other type shows the match count, the same
        // split openGame uses to pick a screen.
        boolean solo = TextUtils.equals(game.getGameType(), "1");
        holder.upcoming.setText(solo ? game.getTotalUpcomingChallenge() : game.getTotalUpcomingMatch());
        // A null or empty image URL sets the default drawable directly. Otherwise Picasso shows it
        // as a placeholder while loading, and fit() scales the image to the view's size.
        if (!TextUtils.isEmpty(game.getGameImage())) {
            Picasso.get().load(Uri.parse(game.getGameImage())).placeholder(R.drawable.default_battlemania).fit().into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.default_battlemania);
        }
        // A game marked coming soon is shown dimmed and does not open.
        boolean comingSoon = TextUtils.equals(game.getComingSoon(), "1");
        // Alpha and listener are set in both branches because holders are recycled: a dimmed row
        // reused for an open game must get full alpha and a listener back.
        holder.itemView.setAlpha(comingSoon ? 0.5f : 1f);
        holder.itemView.setOnClickListener(comingSoon ? null : v -> openGame(game));
    }

    private void openGame(GameData game) {
        // apply() writes to disk asynchronously, but the in-memory values are visible at once, so
        // the screen started next can already read them.
        activity.getSharedPreferences("gameinfo", Context.MODE_PRIVATE).edit()
                .putString("gameid", game.getGameId())
                .putString("gamename", game.getGameName())
                .putString("gameimage", game.getGameImage())
                .putString("packagename", game.getPackageName())
                .putString("gametype", game.getGameType())
                .apply();
        Class<?> screen = TextUtils.equals(game.getGameType(), "1") ? LudoActivity.class : SelectedGameActivity.class;
        activity.startActivity(new Intent(activity, screen));
    }

    @Override
    public int getItemCount() {
        return shownGames.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView upcoming;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gameimage);
            name = itemView.findViewById(R.id.gamename);
            upcoming = itemView.findViewById(R.id.gameupcoming);
        }
    }
}
