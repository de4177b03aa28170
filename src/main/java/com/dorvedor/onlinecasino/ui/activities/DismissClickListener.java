package com.dorvedor.onlinecasino.ui.activities;

import android.content.DialogInterface;

/**
 * Shared dialog button handler. Kind 0 leaves the dialog open, and kinds 1 through 9 dismiss it.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public DismissClickListener(int which) {
        this.which = which;
    }

    /**
     * The button argument is ignored, so every button behaves the same for a given kind.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        // The static reads only make sure the owning activity class is loaded.
        switch (this.which) {
            case 0:
                return;
            case 1: {
                int marker = MyProfileActivity.initMarker;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int marker = MyProfileActivity.initMarker;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                int marker = SelectMatchPositionActivity.initMarker;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                int marker = SelectMatchPositionActivity.initMarker;
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                int marker = SelectMatchPositionActivity.initMarker;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int marker = SelectMatchPositionActivity.initMarker;
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                int marker = SelectedMyContestActivity.initMarker;
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                int marker = SelectedMyContestActivity.initMarker;
                dialogInterface.dismiss();
                return;
            }
            case 9: {
                int marker = SelectedMyContestActivity.initMarker;
                dialogInterface.dismiss();
                return;
            }
            // Any kind above 9 neither dismisses nor does anything else.
            default: {
                int marker = WithdrawMoneyActivity.initMarker;
                return;
            }
        }
    }
}
