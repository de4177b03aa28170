// Stand-in for the Cashfree PG SDK (not served): ToolbarView, the checkout's title bar with merchant and order.
package com.cashfree.pg.ui.hidden.checkout.subview;

import android.content.Context;
import android.widget.LinearLayout;

import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;

public class ToolbarView extends LinearLayout {
    public MerchantInfo merchantInfo;
    public OrderDetails orderDetails;
    public Action action;

    public ToolbarView(Context context) {
        super(context);
    }

    public void setMerchantInfo(MerchantInfo merchantInfo, OrderDetails orderDetails, Action action) {
        this.merchantInfo = merchantInfo;
        this.orderDetails = orderDetails;
        this.action = action;
    }
}
