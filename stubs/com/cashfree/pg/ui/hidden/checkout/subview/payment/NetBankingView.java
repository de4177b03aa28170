// Stand-in for the Cashfree PG SDK (not served): NetBankingView, the net-banking section: bank tiles and a show-more list.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.ArrayList;
import java.util.List;

public final class NetBankingView extends SectionView {
    public interface NBViewEvents extends PaymentViewEvents {
        void onNBPayClick(PaymentInitiationData paymentInitiationData);

        void onShowMoreNBClick(ArrayList paymentOptions, OrderDetails orderDetails);
    }

    public NBViewEvents viewEvents;
    public List<PaymentOption> paymentOptions = new ArrayList<>();
    /** The order the full bank list is shown for. */
    public OrderDetails showMoreData;
    /** Code of the selected bank, -1 for none. */
    public int selectedBank = -1;

    @Override
    protected PaymentMode mode() {
        return PaymentMode.NET_BANKING;
    }

    @Override
    protected PaymentViewEvents events() {
        return viewEvents;
    }

    public void setSelectedBank(int code) {
        selectedBank = code;
        if (code == -1 && payButton != null) {
            payButton.setEnabled(false);
        }
    }

    public static final class NBPayObject {
        public final int code;
        public final String imageUrl;
        public final String name;

        public NBPayObject(int code, String imageUrl, String name) {
            this.code = code;
            this.imageUrl = imageUrl;
            this.name = name;
        }
    }
}
