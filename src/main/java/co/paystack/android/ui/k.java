package co.paystack.android.ui;

import android.view.View;

/**
 * Click listener that calls activity.i with the activity's field V only when CardActivity.h
 * returns true for that activity.
 */
public final class k implements View.OnClickListener {
    public final CardActivity activity;

    public k(CardActivity cardActivity) {
        this.activity = cardActivity;
    }

    @Override
    public void onClick(View view) {
        CardActivity activity = this.activity;
        if (CardActivity.h(activity)) {
            activity.i(activity.V);
        }
    }
}
