package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.view.View;

public final class JoiningMatchClickListener implements View.OnClickListener {

    public final int type;

    public final JoiningMatch activity;

    public JoiningMatchClickListener(JoiningMatch joiningMatch, int type) {
        this.type = type;
        this.activity = joiningMatch;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JoiningMatch joiningMatch = this.activity;
        switch (this.type) {
            case 0:
                joiningMatch.startActivity(new Intent(joiningMatch.getApplicationContext(), SelectedGameActivity.class));
                return;
            default:
                joiningMatch.startActivity(new Intent(joiningMatch.getApplicationContext(), SelectedGameActivity.class));
                return;
        }
    }
}
