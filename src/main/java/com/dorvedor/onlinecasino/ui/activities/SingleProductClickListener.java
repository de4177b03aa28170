/*
 * Click handler on the product page: action 0 goes back, and any other value opens
 * ProductOrderActivity with the product's id, name and selling price.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.view.View;

public final class SingleProductClickListener implements View.OnClickListener {
    public final int action;
    public final SingleProductActivity activity;

    public SingleProductClickListener(SingleProductActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (action) {
            case 0 :
                activity.onBackPressed();
                break;

            default :
                // The extras are read from the activity at click time, so they reflect its fields
                // as they are now, not as they were when the listener was created.
                Intent intent = new Intent(activity.getApplicationContext(), ProductOrderActivity.class);
                intent.putExtra("id", activity.productId);
                intent.putExtra("name", activity.productName);
                intent.putExtra("price", activity.sellingPrice);
                activity.startActivity(intent);
                break;
        }
    }
}
