/*
 * Handles row clicks in the EMI lists: type 0 moves the plan selection in EMIDetailsAdapter and
 * reports it, and any other type reports the tapped bank row to EMISupportedBankAdapter's
 * callback. The position is fixed when the listener is created.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmiClickListener implements View.OnClickListener {

    public final int type;

    public final RecyclerView.Adapter adapter;

    public final int position;

    public EmiClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                EMIDetailsAdapter emiAdapter = (EMIDetailsAdapter) adapter;
                // The old stored position is kept so that both the old and the new rows get
                // redrawn. Example: moving from row 2 to row 5 calls notifyItemChanged(2) and then
                // notifyItemChanged(5); tapping the same row notifies it twice.
                int previous = emiAdapter.o;
                emiAdapter.o = position;
                emiAdapter.p.onEmiPlanSelected(emiAdapter.m, position);
                emiAdapter.notifyItemChanged(previous);
                emiAdapter.notifyItemChanged(emiAdapter.o);
                break;

            default:
                ((EMISupportedBankAdapter) adapter).o.onEmiBankClick(position);
        }
    }
}
