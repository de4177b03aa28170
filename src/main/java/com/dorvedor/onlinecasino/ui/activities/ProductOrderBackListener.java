package com.dorvedor.onlinecasino.ui.activities;

import android.view.View;

/**
 * Both modes just go back, so the mode value makes no difference to the behaviour.
 */
public final class ProductOrderBackListener implements View.OnClickListener {
    public final int mode;
    public final ProductOrderActivity activity;

    public ProductOrderBackListener(ProductOrderActivity productOrderActivity, int i) {
        this.mode = i;
        this.activity = productOrderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductOrderActivity productOrderActivity = this.activity;
        switch (mode) {
            case 0:
                int i = ProductOrderActivity.DEFAULT_VALUE;
                productOrderActivity.onBackPressed();
                return;
            default:
                int i2 = ProductOrderActivity.DEFAULT_VALUE;
                productOrderActivity.onBackPressed();
                return;
        }
    }
}
