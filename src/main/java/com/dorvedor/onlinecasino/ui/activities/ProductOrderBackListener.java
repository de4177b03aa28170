/*
 * Click listener for the product order screen that navigates back through the activity's
 * onBackPressed.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.view.View;

public final class ProductOrderBackListener implements View.OnClickListener {
    public final int mode;
    public final ProductOrderActivity activity;

    public ProductOrderBackListener(ProductOrderActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches call onBackPressed, so the mode passed in does not change what a click
        // does.
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
