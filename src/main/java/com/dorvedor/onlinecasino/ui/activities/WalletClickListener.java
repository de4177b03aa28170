/*
 * Handles the wallet screen's three buttons with one click listener class, branching on the kind
 * passed at construction.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.view.View;

/** Buttons of the wallet: 0 back, 1 add money, 2 withdraw. */
public final class WalletClickListener implements View.OnClickListener {
    public final MyWalletActivity activity;
    public final int kind;

    public WalletClickListener(MyWalletActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 1 have their own cases, so 2 and any other value open the withdraw screen.
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The intent is built with the application context but started from the activity.
                activity.startActivity(new Intent(activity.getApplicationContext(), AddMoneyActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), WithdrawMoneyActivity.class));
                break;
        }
    }
}
