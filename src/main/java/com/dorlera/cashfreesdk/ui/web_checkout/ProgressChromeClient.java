/*
 * Mirrors the web page's load progress into the activity's progress bar and full-screen loader,
 * and hides both only when loading completes.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorlera.cashfreesdk.R;

public final class ProgressChromeClient extends WebChromeClient {
  public final CFPaymentActivity activity;

  public ProgressChromeClient(CFPaymentActivity fromActivity) {
    activity = fromActivity;
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress) {
      activity.progressBar.setProgress(newProgress);

      // At 100 both views are hidden. Below 100 each view is shown again only if it is hidden, so
      // a new page load brings the bar and loader back; for example, 40 sets the bar to 40 and
      // keeps both visible.
      if (newProgress == 100) {
        activity.progressBar.setVisibility(View.GONE);
        activity.findViewById(R.id.loader).setVisibility(View.GONE);
      } else {
        if (activity.progressBar.getVisibility() == View.GONE) {
          activity.progressBar.setVisibility(View.VISIBLE);
        }
        if (activity.findViewById(R.id.loader).getVisibility() != View.VISIBLE) {
          activity.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        }
      }
  }
}
