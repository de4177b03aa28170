/*
 * Click handler on the introduction screen that opens CreateNewAccount.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.view.View;

public final class IntroClickListener implements View.OnClickListener {

    public final IndroductionActivity activity;

    public IntroClickListener(IndroductionActivity introActivity) {
        activity = introActivity;
    }

    @Override
    public void onClick(View v) {

        // Starting through the activity rather than the application context avoids the need for
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(activity.getApplicationContext(), CreateNewAccount.class);
        activity.startActivity(intent);
    }
}
