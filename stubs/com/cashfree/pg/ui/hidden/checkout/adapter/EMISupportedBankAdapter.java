// Stand-in for the Cashfree PG SDK (not served): EMISupportedBankAdapter, the banks that offer EMI; a bank row opens its plans.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EMIView;

import java.util.List;

public class EMISupportedBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface EmiBankClickListener {
        void onEmiBankClick(int position);
    }

    public EmiBankClickListener o;
    private final List<String> banks;
    private final List<EmiOption> options;
    private final CFTheme theme;
    private final EMIView.EMIViewEvents events;
    /** The bank whose plans are shown, -1 for none. */
    public int expanded = -1;

    public EMISupportedBankAdapter(List<String> banks, List<EmiOption> options, CFTheme theme, EMIView.EMIViewEvents events) {
        this.banks = banks;
        this.options = options;
        this.theme = theme;
        this.events = events;
        o = position -> {
            int previous = expanded;
            expanded = position == expanded ? -1 : position;
            if (previous >= 0) notifyItemChanged(previous);
            notifyItemChanged(position);
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmiBankViewHolder holder = new EmiBankViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cf_item_emi_bank, parent, false), theme);
        holder.detailRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        if (holder.dividerDrawable != null) holder.itemDecoration.setDrawable(holder.dividerDrawable);
        holder.detailRecyclerView.addItemDecoration(holder.itemDecoration);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmiBankViewHolder holder = (EmiBankViewHolder) viewHolder;
        holder.bankName.setText(banks.get(position));
        holder.bankInfoLayout.setOnClickListener(new EmiClickListener(this, position, 1));
        boolean open = position == expanded;
        holder.detailArrow.setRotation(open ? 180f : 0f);
        holder.emiDetailLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.detailRecyclerView.setAdapter(open ? new EMIDetailsAdapter(options.get(position), theme, events) : null);
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }
}
