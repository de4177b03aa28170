/*
 * Shows a bottom sheet that asks for consent to read an OTP SMS, shows the OTP and starts an
 * autofill timer. onCreateView creates the detector and enters WAITING_SMS, which requests
 * consent. The activity forwards the consent result to onActivityResult, which extracts the OTP
 * and enters SMS_RECEIVED. The digit count and timeout survive recreation through the saved state.
 * Callers must set analytics before the view is built, because applyState and onDismiss log
 * through it.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.sms.SmsDetector;
import com.dorlera.cashfreesdk.analytics.model.AnalyticsPayload;
import com.dorlera.cashfreesdk.utils.PaymentLogger;
import com.dorlera.cashfreesdk.utils.AnalyticsEvent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OtpFragment extends BottomSheetDialogFragment {
    public SmsDetector smsDetector;

    public OtpSubmitListener listener;

    /**
     * Set on dismissal; set back to false when an OTP arrives or when the cancel dialog's Yes is
     * chosen.
     */
    public boolean dismissed;
    public AnalyticsPayload analytics;
    public String receivedOtp;

    public int otpLength;
    public int timeoutSeconds;
    public TextView otpText;
    public TextView notifText;
    public TextView titleText;

    public View loader;

    /** The form the system uses to restore the sheet; onCreate reads back its digits and timeout. */
    public OtpFragment() {
        this(0, 0);
    }

    public OtpFragment(int otpLength, int timeoutSeconds) {
        this.otpLength = otpLength;
        this.timeoutSeconds = timeoutSeconds;
    }

    public void setListener(OtpSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // smsDetector already exists here, since onCreateView runs before onActivityCreated.
        smsDetector.registerSmsReceiver(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1021 with RESULT_OK is handled, and other results leave the sheet
        // unchanged.
        if ((requestCode == 1021) && (resultCode == Activity.RESULT_OK)) {
            PaymentLogger.logInfo("OtpFragment", "OTP Detector onActivityResult");

            smsDetector.requestUserConsent(getActivity());

            receivedOtp = smsDetector.extractOtp(otpLength, data.getExtras());
            // An empty extraction leaves the sheet waiting in its current state.
            if (!receivedOtp.isEmpty()) {
                dismissed = false;
                applyState(OtpState.SMS_RECEIVED);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values that the no-arg constructor set to zero.
        if (savedInstanceState != null) {
            otpLength = savedInstanceState.getInt("otpLength");
            timeoutSeconds = savedInstanceState.getInt("timeoutSeconds");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("otpLength", otpLength);
        outState.putInt("timeoutSeconds", timeoutSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otp, container, false);

        otpText = view.findViewById(R.id.otpET);
        notifText = view.findViewById(R.id.notifTV);
        titleText = view.findViewById(R.id.topLabel);
        loader = view.findViewById(R.id.loader);
        smsDetector = new SmsDetector();
        // The text views must be found before this call, since applyState writes to them.
        applyState(OtpState.WAITING_SMS);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissed = true;
        // Registration and logging both happen on dismissal, so analytics must be set by then.
        smsDetector.unregisterSmsReceiver(getActivity());
        PaymentLogger.logInfo("OtpFragment", "On Dismiss");
        analytics.addEvent(AnalyticsEvent.OTP_UI_CANCELLED);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception from unregistering is printed and not thrown.
        try {
            smsDetector.unregisterSmsReceiver(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyState(OtpState state) {
        switch (state) {
            case WAITING_SMS:
                analytics.addEvent(AnalyticsEvent.OTP_UI_SHOWN);
                notifText.setText(Html.fromHtml("Please click on <b>Allow</b> when prompted to share the OTP."));
                new SmsDetector().requestUserConsent(getActivity());
                break;
            case SMS_RECEIVED:
                analytics.addEvent(AnalyticsEvent.OTP_RECEIVED);
                titleText.setText("OTP RECEIVED");
                otpText.setText(receivedOtp);
                loader.setVisibility(View.INVISIBLE);
                // The timer takes milliseconds; for example, a 30-second timeout gives 30000.
                new OtpAutoFillTimer(this, timeoutSeconds * 1000).start();
                break;
            case TIMED_OUT:
                // TIMED_OUT changes nothing here.
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + state);
        }
    }

    public void setAnalytics(AnalyticsPayload analytics) {
        this.analytics = analytics;
    }


}
