/*
 * Click listener for the net banking section, with three roles chosen by type. Type 0 turns the
 * bank tagged on the pay button into payment initiation data and sends it to the view's events.
 * Type 1 passes a name-sorted copy of the bank options to the show-more handler. Any other type
 * clears the selection and opens or closes the section. It reads and writes the shared
 * NetBankingView state directly.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import java.util.ArrayList;
import java.util.Collections;

public final class NetBankingClickListener implements View.OnClickListener {
    public final int type;
    public final NetBankingView netBankingView;

    public NetBankingClickListener(NetBankingView netBankingView, int type) {
        this.type = type;
        this.netBankingView = netBankingView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The pay button must carry an NBPayObject tag. The tag is set, and the button
                // enabled, when a bank card is tapped.
                NetBankingView.NBPayObject payObject = (NetBankingView.NBPayObject) view.getTag();
                PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.NET_BANKING);
                paymentInitiationData.setCode(payObject.code);
                paymentInitiationData.setImageURL(payObject.imageUrl);
                paymentInitiationData.setName(payObject.name);
                // The save-method flag is the value stored by CheckedChangeListener type 0 from
                // the view's save switch.
                paymentInitiationData.setSaveMethod(netBankingView.saveMethod);
                netBankingView.viewEvents.onNBPayClick(paymentInitiationData);
                return;
            }
            case 1: {
                // Sorting a copy leaves the view's own paymentOptions order unchanged.
                ArrayList bankOptions = new ArrayList(netBankingView.paymentOptions);
                Collections.sort(bankOptions, new androidx.browser.trusted.PaymentOptionNameComparator(3));
                netBankingView.viewEvents.onShowMoreNBClick(bankOptions, netBankingView.showMoreData);
                return;
            }
            default: {
                // Clears the selection and toggles the section open or closed
                // -1 clears the selected bank, so reopening the section never shows a stale
                // selection.
                netBankingView.setSelectedBank(-1);
                if (netBankingView.isOpen) {
                    netBankingView.contentView.setVisibility(View.GONE);
                    netBankingView.isOpen = false;
                    netBankingView.arrowView.close();
                    netBankingView.viewEvents.onClose(PaymentMode.NET_BANKING);
                    return;
                }
                netBankingView.contentView.setVisibility(View.VISIBLE);
                netBankingView.isOpen = true;
                netBankingView.arrowView.open();
                netBankingView.viewEvents.onOpen(PaymentMode.NET_BANKING);
                return;
            }
        }
    }
}
