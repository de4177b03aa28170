/*
 * Handles Yes in the cancel dialog: it rewinds the web view toward its first history entry, logs
 * NAV_BACK_HOME and clears the OTP sheet's dismissed flag.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.content.DialogInterface;

import com.dorlera.cashfreesdk.utils.AnalyticsEvent;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
  public final CFPaymentActivity activity;

  public CancelDialogListener(CFPaymentActivity fromActivity) {
    activity = fromActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    CFWebView webView = activity.webView;
    // With four entries and the last one showing, steps is -3, which lands on the first entry.
    int steps = -(webView.copyBackForwardList().getSize() - 1);
    webView.goBackOrForward(steps);
    CFPaymentActivity.getTracker(activity).addEvent(AnalyticsEvent.NAV_BACK_HOME);
    OtpFragment fragment = activity.otpFragment;
    if (fragment != null) {
      fragment.dismissed = false;
    }
  }
}
