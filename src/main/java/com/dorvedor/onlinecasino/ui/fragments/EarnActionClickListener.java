/*
 * Handles taps on the earn screen's actions. Action 0 shares the fragment's share text through the
 * system chooser, with the user's username added as the referral code. Any other action id opens
 * MyWalletActivity with a FROM extra set to EARN.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.dorvedor.onlinecasino.ui.activities.MyWalletActivity;

public final class EarnActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final EarnFragment fragment;

    public EarnActionClickListener(EarnFragment earnFragment, int action) {
        actionId = action;
        fragment = earnFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                // Share the referral message together with the user's referral code
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, fragment.shareText + " Referral Code : " + fragment.user.getUsername());
                fragment.startActivity(Intent.createChooser(intent, "Share using"));
                return;
            }
            // Every actionId other than 0 lands here, so an unexpected id opens the wallet rather
            // than doing nothing.
            default: {
                Intent intent = new Intent(fragment.getContext(), MyWalletActivity.class);
                intent.putExtra("FROM", "EARN");
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
