// Stand-in for the Cashfree PG SDK (not served): EMIDetailsAdapter, the plan rows and card form of one EMI bank.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EMIView;
import com.cashfree.pg.ui.hidden.utils.CardUtil;

import java.util.ArrayList;

public class EMIDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Index of the selected plan. */
    public int o = -1;
    public EMIView.EMIViewEvents.IEmiSelected p;
    public EmiOption m;
    /** The plans, then the card form row once a plan is picked. */
    public final ArrayList items;
    private final CFTheme theme;

    public EMIDetailsAdapter(EmiOption option, CFTheme theme, EMIView.EMIViewEvents events) {
        this.m = option;
        this.theme = theme;
        this.items = new ArrayList(option.getSchemes());
        this.p = new EmiSelectedListener(events, new EmiPaymentOption(option), items, this);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof Scheme ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0 ? new EmiPlanViewHolder(inflater.inflate(R.layout.cf_item_emi_plan, parent, false))
                : new CardFormViewHolder(inflater.inflate(R.layout.cf_item_emi_card, parent, false), theme);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardFormViewHolder) {
            Scheme scheme = m.getSchemes().get(o);
            CardFormViewHolder form = (CardFormViewHolder) holder;
            form.payButton.setText("Pay " + scheme.getTotalAmount());
            form.payButton.setOnClickListener(new AdapterClickListener(this, form, scheme, 0));
            return;
        }
        Scheme scheme = (Scheme) items.get(position);
        EmiPlanViewHolder plan = (EmiPlanViewHolder) holder;
        plan.monthText.setText(scheme.getMonths() + " months");
        plan.costText.setText(String.valueOf(scheme.getTotalAmount()));
        plan.selectedRadio.setChecked(position == o);
        plan.itemView.setOnClickListener(new EmiClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The card form's details (expiry as MM/YY) for the chosen months. */
    public EMIView.EMIPaymentObject getEmiPaymentObject(CardFormViewHolder form, int months) {
        String expiry = form.expiryInput.getText() == null ? "" : form.expiryInput.getText().toString();
        String[] parts = expiry.split("/");
        return new EMIView.EMIPaymentObject(
                form.holderInput.getText() == null ? "" : form.holderInput.getText().toString().trim(),
                CardUtil.getCardNumberSanitised(form.numberInput.getText() == null ? "" : form.numberInput.getText().toString()),
                parts[0], parts.length > 1 ? parts[1] : "",
                form.cvvInput.getText() == null ? "" : form.cvvInput.getText().toString(),
                m, months);
    }
}
