/*
 * Sends a tap on the toolbar close button to showExitDialog, which CFPaymentActivity inherits.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
  public final CFPaymentActivity activity;

  public CancelClickListener(CFPaymentActivity fromActivity) {
    activity = fromActivity;
  }

  @Override
  public void onClick(View v) {
    int index = CFPaymentActivity.FIRST_INDEX;
    activity.showExitDialog();
  }
}
