package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorvedor.onlinecasino.ui.activities.HomeActivity;
import com.dorvedor.onlinecasino.ui.activities.IndroductionActivity;
import com.dorvedor.onlinecasino.ui.activities.SelectedLanguageActivity;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

/**
 * Button clicks of small app screens, chosen by kind: 24 saves the language picked on first start
 * and goes on to the intro pages (create account or login), 25 leaves the lottery detail, 28 and 29 go home after a join or an order.
 */
public final class ScreenButtonClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ScreenButtonClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds other than 24 and 25 all open HomeActivity, so 28 and 29 behave the same here.
        switch (kind) {
            case 24: {
                // Kind 24 must come with a SelectedLanguageActivity, or this cast throws
                // ClassCastException.
                SelectedLanguageActivity languageActivity = (SelectedLanguageActivity) activity;
                LocaleHelper.persist(languageActivity, languageActivity.languageCode);
                // The language screen is shown only until a language has been chosen once.
                languageActivity.getSharedPreferences("first_time", Context.MODE_PRIVATE).edit().putBoolean("f_t", false).apply();
                languageActivity.startActivity(new Intent(languageActivity.getApplicationContext(), IndroductionActivity.class));
                return;
            }
            case 25:
                activity.onBackPressed();
                return;
            default:
                // HomeActivity is started without finishing this activity or setting intent flags.
                activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
        }
    }
}
