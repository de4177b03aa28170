/*
 * Handles the two buttons of the language picker: mode 0 goes back, and any other mode saves the
 * language code that RadioCheckedListener stored on the activity through LocaleHelper.persist,
 * then opens HomeActivity.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.view.View;

import com.dorvedor.onlinecasino.utils.LocaleHelper;

public final class ChooseLanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final ChooseLanguageActivity activity;

    public ChooseLanguageClickListener(ChooseLanguageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mode is final and set at construction, so each instance performs the same action on
        // every click.
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                LocaleHelper.persist(activity, activity.languageCode);
                activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
                return;
        }
    }
}
