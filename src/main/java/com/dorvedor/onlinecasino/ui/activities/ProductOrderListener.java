package com.dorvedor.onlinecasino.ui.activities;

/** The order screen as the reply to a placed order reaches it (trusted.a). */
public final class ProductOrderListener {
    /**
     * The order screen this reply belongs to, fixed when the listener is made.
     */
    public final ProductOrderActivity activity;

    public ProductOrderListener(ProductOrderActivity activity) {
        this.activity = activity;
    }
}
