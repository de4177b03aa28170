/*
 * Click handler on the JoiningMatch screen that opens SelectedGameActivity; the type given at
 * construction picks a branch in onClick.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.view.View;

public final class JoiningMatchClickListener implements View.OnClickListener {

    public final int type;

    public final JoiningMatch activity;

    public JoiningMatchClickListener(JoiningMatch activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case 0 and every other type value both start SelectedGameActivity with the application
        // context, so any type leads to the same screen.
        switch (this.type) {
            case 0:
                activity.startActivity(new Intent(activity.getApplicationContext(), SelectedGameActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), SelectedGameActivity.class));
                return;
        }
    }
}
