// Stand-in for the Cashfree PG SDK (not served): EMIDetailsAdapter, the plan rows and card form of one EMI bank.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EMIView;
import com.cashfree.pg.ui.hidden.utils.CardUtil;

public abstract class EMIDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Index of the selected plan. */
    public int o;
    public EMIView.EMIViewEvents.IEmiSelected p;
    public EmiOption m;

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
