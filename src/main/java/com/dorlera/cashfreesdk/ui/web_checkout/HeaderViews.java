/*
 * Holds the toolbar and its amount and order ID labels, looked up once so that setupToolbar can
 * color and fill them.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorlera.cashfreesdk.R;

public class HeaderViews {
    public final TextView amountText;
    public final TextView orderIdText;
    public final Toolbar toolbar;

    public HeaderViews(Toolbar toolbar) {
        this.toolbar = toolbar;
        amountText = this.toolbar.findViewById(R.id.amountTV);
        orderIdText = this.toolbar.findViewById(R.id.orderIdTV);
    }
}
