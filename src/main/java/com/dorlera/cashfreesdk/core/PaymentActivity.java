/*
 * Base activity for the payment screens. onCreate loads the persisted settings, locks the
 * orientation, reads the launch extras and starts an analytics payload from the appId and orderId
 * extras. onStop saves the settings again. A back press either asks for confirmation or cancels at
 * once through exitHandler. logEvent adds an event and posts the whole event log to the server.
 */
package com.dorlera.cashfreesdk.core;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlera.cashfreesdk.analytics.model.AnalyticsPayload;
import com.dorlera.cashfreesdk.api.orders.SdkLogApi;
import com.dorlera.cashfreesdk.storage.wrapper.StorageManager;
import com.dorlera.cashfreesdk.utils.PaymentConstants;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Base activity class for payment.
 * Currently it contains functionality to exit and setting orientation.
 */
public class PaymentActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    protected StorageManager settings;
    /**
     * Not assigned in this class; onBackPressed and ExitDialogListener use it to send a CANCELLED
     * result to the caller.
     */
    protected ResponseHandler exitHandler;
    protected AnalyticsPayload analytics;
    /**
     * Launch extras. This stays null when the intent has no extras or has an empty bundle.
     */
    protected Bundle extras;

    public void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    public boolean isConfirmOnExit() {
        // Defaults to true, so exit asks for confirmation unless the settings store false.
        return (Boolean) settings.get("confirmOnExit", Boolean.TRUE);
    }

    public int getOrientation() {
        return (Integer) settings.get("orientation", DEFAULT_FLAG);
    }

    public String getStage() {
        return extras.getString("stage", "PROD");
    }

    /**
     * exit confirmation dialog
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exiting payment")
                .setMessage("Are you sure you want to exit payment?")
                .setPositiveButton("Yes", new ExitDialogListener(this))
                .setNegativeButton("No", null)
                .show();
    }

    public void readExtras() {
        Bundle extras = getIntent().getExtras();

        PaymentLogger.logInfo("com.dorlera.cashfreesdk.c.a", "Getting values from extras bundle");
        if (extras != null && !extras.isEmpty()) {
            this.extras = extras;
            // The bundle is the same object kept in this.extras, so later readers see INR whenever
            // the caller gave no currency.
            if (!extras.containsKey("orderCurrency")) {
                extras.putString("orderCurrency", "INR");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isConfirmOnExit()) {
            showExitDialog();
        } else {
            exitHandler.handleCancel(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentLogger.init(this);

        this.settings = new StorageManager();
        settings.load(this);

        // Example: a stored 0, or no stored value, gives portrait; a stored 1 or any other value
        // gives landscape.
        if (getOrientation() == DEFAULT_FLAG) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        readExtras();
        analytics = new AnalyticsPayload(extras.getString("appId"), "1.4.9.5", extras.getString("orderId"));
    }

    @Override
    public void onStop() {
        super.onStop();
        settings.save(this);
    }

    public void logEvent(String event) {
        // valueOf throws IllegalArgumentException unless the string exactly matches an
        // AnalyticsEvent constant name.
        analytics.addEvent(PaymentConstants.AnalyticsEvent.valueOf(event));
        HashMap<String, String> data = new HashMap<>();
        // The whole payload goes out under the single key eventLog, as its toString text.
        data.put("eventLog", analytics.toString());
        PaymentLogger.logInfo("com.dorlera.cashfreesdk.c.a", "Payment events Logged");
        // The endpoint follows getStage, which subclasses may override to read the stage from
        // settings instead of the extras.
        new SdkLogApi().sendLog(this, getStage(), data, null, new com.google.android.gms.common.NoOpCallbacks(11));
    }
}
