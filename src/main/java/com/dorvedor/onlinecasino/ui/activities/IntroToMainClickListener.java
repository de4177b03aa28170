/*
 * Click handler that leaves the introduction screen for MainActivity, starting it through the held
 * activity with an intent built on the application context.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.view.View;

public final class IntroToMainClickListener implements View.OnClickListener {

    public final IndroductionActivity activity;

    public IntroToMainClickListener(IndroductionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
    }
}
