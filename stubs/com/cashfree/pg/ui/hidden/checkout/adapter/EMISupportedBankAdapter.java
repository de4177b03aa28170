// Stand-in for the Cashfree PG SDK (not served): EMISupportedBankAdapter, the banks that offer EMI.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EMISupportedBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface EmiBankClickListener {
        void onEmiBankClick(int position);
    }

    public EmiBankClickListener o;
}
