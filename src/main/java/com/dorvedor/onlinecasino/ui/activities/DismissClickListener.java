/*
 * Dialog button listener whose behaviour is fixed by a selector given at construction: selectors 1
 * through 9 dismiss the dialog, and any other value leaves it alone.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Selector chosen by the creator; the clicked button index passed to onClick is never
     * consulted.
     */
    public final int which;

    public DismissClickListener(int which) {
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        // For example, which = 4 dismisses, while which = 0, a negative value or 10 and above
        // reaches a plain return.
        switch (this.which) {
            case 0:
                return;
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                dialogInterface.dismiss();
                return;
            }
            case 9: {
                dialogInterface.dismiss();
                return;
            }
            default: {
                return;
            }
        }
    }
}
