package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.dorvedor.onlinecasino.ui.activities.AnnouncementActivity;
import com.dorvedor.onlinecasino.ui.activities.MyWalletActivity;

/** Taps on the play tab: 0 the balance opens the wallet (back returns to play), 1 the announcement opens all announcements. */
public final class PlayClickListener implements View.OnClickListener {
    public final PlayFragment fragment;
    public final int kind;

    public PlayClickListener(PlayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 opens the wallet; any other kind opens the announcements.
        if (kind == 0) {
            Intent intent = new Intent(fragment.requireContext(), MyWalletActivity.class);
            // "FROM" tells the wallet which tab opened it. MeFragment passes "ME" for the same
            // extra.
            intent.putExtra("FROM", "PLAY");
            fragment.startActivity(intent);
        } else {
            fragment.startActivity(new Intent(fragment.requireContext(), AnnouncementActivity.class));
        }
    }
}
