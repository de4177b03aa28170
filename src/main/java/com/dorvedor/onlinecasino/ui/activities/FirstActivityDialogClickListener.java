/*
 * Routes the user away from FirstActivity when a dialog button is pressed, with the type fixed at
 * construction choosing the action and the pressed button ignored.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

public final class FirstActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final FirstActivityCallback callback;

    public FirstActivityDialogClickListener(FirstActivityCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                FirstActivity firstActivity = this.callback.activity;
                // With both credentials present, only loginStatus "1" opens HomeActivity; any
                // other status leaves the click without navigation.
                if (!firstActivity.currentUser.getUsername().isEmpty() && !firstActivity.currentUser.getPassword().isEmpty()) {
                    if (TextUtils.equals(firstActivity.loginStatus, "1")) {
                        Intent intent = new Intent(firstActivity.getApplicationContext(), HomeActivity.class);
                        firstActivity.startActivity(intent);
                        break;
                    }
                } else if (firstActivity.getSharedPreferences("first_time", Context.MODE_PRIVATE).getBoolean("f_t", true)) {
                    Intent languageIntent = new Intent(firstActivity.getApplicationContext(), SelectedLanguageActivity.class);
                    firstActivity.startActivity(languageIntent);
                    break;
                } else {
                    Intent mainIntent = new Intent(firstActivity.getApplicationContext(), MainActivity.class);
                    firstActivity.startActivity(mainIntent);
                    break;
                }
                break;
            case 1:
                FirstActivity updateActivity = this.callback.activity;
                if (TextUtils.equals(updateActivity.forceUpdate, "Yes")) {
                    // A forced update runs handleForceUpdate first; AppUpdateActivity is opened
                    // for either answer.
                    FirstActivity.handleForceUpdate(updateActivity);
                }
                Intent updateIntent = new Intent(updateActivity.getApplicationContext(), AppUpdateActivity.class);
                updateActivity.startActivity(updateIntent);
                break;
            default:
                // Any type other than 0 and 1 finishes this activity together with those below it
                // in the same task that share its affinity.
                this.callback.activity.finishAffinity();
                break;
        }
    }
}
