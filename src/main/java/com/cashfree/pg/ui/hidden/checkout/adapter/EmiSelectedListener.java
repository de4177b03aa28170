/*
 * Routes EMI plan events from a bank's detail list back to the enclosing EMIView events and to the
 * detail adapter. Pay clicks pass straight through to the outer events object. On the first plan
 * selection, the card-detail row is appended to the item list and the adapter is told of the
 * insertion. Once that row exists, the chosen scheme's total amount is sent as a change payload
 * for the last row, so only that row is rebound.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.EMIView;

import java.util.ArrayList;
import java.util.List;

public final class EmiSelectedListener implements EMIView.EMIViewEvents.IEmiSelected {

    public final EMIView.EMIViewEvents emiViewEvents;
    public final EmiPaymentOption emiPaymentOption;
    public final List emiCardItems;
    public final EMIDetailsAdapter emiDetailsAdapter;

    public EmiSelectedListener(EMIView.EMIViewEvents emiViewEvents,
                               EmiPaymentOption emiPaymentOption,
                               ArrayList emiCardItems,
                               EMIDetailsAdapter emiDetailsAdapter) {
        // emiCardItems must be the same list the adapter displays, because the notified positions
        // below are computed from its size.
        this.emiViewEvents = emiViewEvents;
        this.emiPaymentOption = emiPaymentOption;
        this.emiCardItems = emiCardItems;
        this.emiDetailsAdapter = emiDetailsAdapter;
    }

    @Override
    public void onEmiPayClick(EMIView.EMIPaymentObject emiPaymentObject) {
        emiViewEvents.onEmiPayClick(emiPaymentObject);
    }

    @Override
    public void onEmiPlanSelected(EmiOption emiOption, int selectedItemIndex) {
        // The first selection appends the card detail row; later ones refresh it with the plan's total
        if (!emiPaymentOption.isEmiCardDetailViewAdded()) {
            emiCardItems.add(emiPaymentOption.getEmiDetailInfoForCard());
            // size() - 1 is the index just appended. For example, with three plan rows already
            // present, the card row lands at index 3.
            emiDetailsAdapter.notifyItemInserted(emiCardItems.size() - 1);
        } else {
            // selectedItemIndex must be a valid position in this option's schemes list.
            double amount = ((Scheme) emiOption.getSchemes().get(selectedItemIndex)).getTotalAmount();
            // The card row is always last because it was appended last. The Double payload reaches
            // the adapter's onBindViewHolder overload that takes payloads.
            emiDetailsAdapter.notifyItemChanged(emiCardItems.size() - 1, Double.valueOf(amount));
        }
    }
}
