/*
 * Click handler on a tournament page. Action 0 opens SelectedGameActivity, and 1 opens matchUrl in
 * whatever app handles it. Any other value opens SelectMatchPositionActivity with the match
 * details.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class TournamentClickListener implements View.OnClickListener {
    public final int action;
    public final SelectedTournamentActivity activity;

    public TournamentClickListener(SelectedTournamentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (action) {
            case 0: {
                activity.startActivity(new Intent(activity.getApplicationContext(), SelectedGameActivity.class));
                break;
            }
            case 1: {
                // If no installed app handles the parsed URI, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.matchUrl)));
                break;
            }
            default: {
                Intent intent = new Intent(activity.getApplicationContext(), SelectMatchPositionActivity.class);
                // The receiving screen looks these up by key, so renaming a key here needs the
                // same change there; values are read from the activity at click time.
                intent.putExtra("MATCH_ID", activity.matchId);
                intent.putExtra("MATCH_NAME", activity.matchName);
                intent.putExtra("TYPE", activity.matchType);
                intent.putExtra("TOTAL", activity.numberOfPosition);
                intent.putExtra("JOINSTATUS", activity.joinStatus);
                intent.putExtra("GAME_NAME", activity.gameName);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
