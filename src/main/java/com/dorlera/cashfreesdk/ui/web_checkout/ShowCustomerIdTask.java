/*
 * Shows the customer id panel on the payment activity (the activity cast from the holder). It
 * reveals the bottom layout and reuses or adds the customer id fragment there. It then hands the
 * fragment the web view's URL, storage, analytics, the activity and the remember name, commits the
 * transaction and records an analytics event.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

public final class ShowCustomerIdTask implements Runnable {
    public final androidx.browser.customtabs.ScreenTask holder;

    public ShowCustomerIdTask(androidx.browser.customtabs.ScreenTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        CFPaymentActivity activity = (CFPaymentActivity) this.holder.c;
        activity.findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
        PaymentLogger.logInfo("CFPaymentActivity", "showCustIdUI called");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Looking the fragment up by its tag first means a repeated run reuses the fragment
        // already added instead of stacking a second one in the bottom layout.
        activity.customerIdFragment = (CustomerIdFragment) supportFragmentManager.findFragmentByTag("CustomerIdFragment");
        if (activity.customerIdFragment == null) {
            activity.customerIdFragment = new CustomerIdFragment();
            transaction.add(R.id.bottom_layout, activity.customerIdFragment, "CustomerIdFragment");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The fragment is configured again on every run before the commit, so a reused fragment
        // also picks up the web view's current URL.
        activity.customerIdFragment.setMerchantUrl(activity.webView.getUrl());
        activity.customerIdFragment.storage = CFPaymentActivity.getStorage(activity);
        activity.customerIdFragment.setAnalytics(CFPaymentActivity.getAnalytics(activity));
        activity.customerIdFragment.attachOtpFragment(activity);
        activity.customerIdFragment.setRememberName((String) this.holder.b);
        transaction.commit();
        CFPaymentActivity.getAnalyticsTracker(activity).addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.CUST_ID_UI_SHOWN);
    }
}
