/*
 * Shows a customer ID panel for a bank login page and remembers the ID for each login page in
 * storage. The host must set merchantUrl, storage and analytics before attachOtpFragment, which
 * rebuilds the storage key from the URL, restores any saved ID and reports it to the listener.
 * While the user types, the activity writes customerId; persistCustomerId then saves it or, with
 * remembering off, deletes the saved entry.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.analytics.model.AnalyticsPayload;
import com.dorlera.cashfreesdk.storage.wrapper.StorageManager;
import com.dorlera.cashfreesdk.utils.PaymentLogger;
import com.dorlera.cashfreesdk.utils.AnalyticsEvent;

import java.net.URL;

public class CustomerIdFragment extends Fragment {
    public String merchantUrl;
    public String customerId;
    public CustomerIdListener listener;
    public StorageManager storage;
    public String rememberName;
    public CheckBox rememberCheckBox;
    public boolean rememberEnabled;
    public AnalyticsPayload analytics;


    public CustomerIdFragment() {
        // Remembering is on unless something turns it off later.
        rememberEnabled = true;
    }

    public void setRememberName(String name) {
        // Before the view exists the name is only stored, and onCreateView applies it to the
        // checkbox.
        rememberName = name;
        if (rememberCheckBox != null) {

            rememberCheckBox.setText("Remember " + rememberName);
        }
    }
    /**
     * Does nothing with a null listener, and reports to the listener only when a non-empty ID was
     * saved.
     */
    public void attachOtpFragment(CustomerIdListener listener) {
        this.listener = listener;

        if (listener != null) {
            try {
                final URL url = new URL(merchantUrl);
                final String path = url.getFile().substring(0, url.getFile().lastIndexOf('/'));
                final String key = url.getProtocol() + "://" + url.getHost() + path;

                String storedId = String.valueOf(storage.get("NB:" + key, ""));
                PaymentLogger.logInfo("CFCustomerIDFragment", "restoring stored ID : " + storedId);
                // customerId is overwritten even when the stored value is empty.
                customerId = storedId;
                if (!storedId.isEmpty()) {
                    analytics.addEvent(AnalyticsEvent.CUST_ID_RESTORED);
                    listener.onCustomerIdRestored(storedId, merchantUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setMerchantUrl(String url) {
        this.merchantUrl = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host window resizes for the soft keyboard, so the panel's button stays reachable.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_customer_id, container, false);
        Button continueBtn = fragmentView.findViewById(R.id.continue_btn);
        rememberCheckBox = fragmentView.findViewById(R.id.remember_cb);
        rememberCheckBox.setText("Remember " + rememberName);

        continueBtn.setOnClickListener(new CustomerIdContinueListener(this));
        rememberCheckBox.setOnCheckedChangeListener(new RememberCheckedListener(this));
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Writes or deletes under the same "NB:" key that attachOtpFragment reads. The saved event is
     * logged even when the ID is empty and nothing is written.
     */
    public final void persistCustomerId() {
        if (rememberEnabled) {
            PaymentLogger.logInfo("CFCustomerIDFragment", "Storing ID : " + customerId);
            if (customerId != null && !customerId.isEmpty()) {
                try {
                    final URL url = new URL(merchantUrl);
                    final String path = url.getFile().substring(0, url.getFile().lastIndexOf('/'));
                    final String key = url.getProtocol() + "://" + url.getHost() + path;

                    storage.put("NB:" + key, customerId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            analytics.addEvent(AnalyticsEvent.CUST_ID_SAVED);
        } else {
            //Reset
            PaymentLogger.logInfo("CFCustomerIDFragment", "clear ID :" + customerId);
            try {
                final URL url = new URL(merchantUrl);
                final String path = url.getFile().substring(0, url.getFile().lastIndexOf('/'));
                final String key = url.getProtocol() + "://" + url.getHost() + path;

                storage.remove("NB:" + key);
            } catch (Exception e) {
                e.printStackTrace();
            }

            analytics.addEvent(AnalyticsEvent.CUST_ID_CLEAR);
        }
    }

    public void setAnalytics(AnalyticsPayload analytics) {
        this.analytics = analytics;
    }

    /**
     * onLoginRequested passes a typed ID on to the page's login; onCustomerIdRestored passes a
     * saved ID together with its merchant URL.
     */
    public interface CustomerIdListener {
        void onLoginRequested(String customerId);

        void onCustomerIdRestored(String customerId, String merchantUrl);

    }
}
