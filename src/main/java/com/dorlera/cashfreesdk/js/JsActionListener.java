package com.dorlera.cashfreesdk.js;

/**
 * Net-banking actions the checkout page asks of the app.
 */
public interface JsActionListener {
    /**
     * PaymentWebViewClient calls hideActionUI on every history update, before any new checkAction.
     */
    void hideActionUI();

    void loginTriggered();

    void onCustIDValueChange(String custId);

    void showCustIdUI(String config);
}
