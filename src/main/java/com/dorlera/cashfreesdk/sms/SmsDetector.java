/*
 * Captures SMS one-time codes with the Play services SMS User Consent API. registerSmsReceiver
 * listens for the SMS-retrieved broadcast with a mode-0 SmsReceiver. requestUserConsent starts
 * listening for a message. Once the user approves, extractOtp pulls the code out of the message
 * text. Register and unregister share one receiver instance.
 */
package com.dorlera.cashfreesdk.sms;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wrapper around sms apis
 */
public class SmsDetector implements SmsListener {

    public final SmsReceiver receiver;

    public SmsDetector() {
        receiver = new SmsReceiver(0);
    }

    /**
     * register for receiving sms.
     */
    @Override
    public void registerSmsReceiver(Context context) {
        PaymentLogger.logInfo("SMS Detector", "Registering for SMS Detection");
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Play services sends the broadcast, so from API 26 it is registered as exported (flag 2).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        else context.registerReceiver(receiver, intentFilter);
    }

    /**
     * unregister receiving sms
     */
    @Override
    public void unregisterSmsReceiver(Context context) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // That exception is swallowed, so repeated calls do nothing.
            context.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * ask user to share the message
     */
    @Override
    public void requestUserConsent(Activity context) {
        PaymentLogger.logInfo("SMS Detector", "Waiting for user to Approve SMS share");
        // A null sender makes messages from any sender eligible for the consent prompt.
        SmsRetriever.getClient(context).startSmsUserConsent(null);
    }

    /**
     * Handle message. Extract otp from message
     */
    @Override
    public String extractOtp(int len, Bundle extras) {
        PaymentLogger.logInfo("SMS Detector", "Handling SMS response");
        // The message text comes from the extras of the consent activity's result, under
        // EXTRA_SMS_MESSAGE.
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        PaymentLogger.logInfo("SMS Detector", "SMS message received");
        // Extract one-time code from the message
        String regex = "\\b\\d{" + len + "}\\b";
        String otp = "";

        // Example: len 6 builds \b\d{6}\b, so "Your code is 482913." yields "482913". The word
        // boundaries mean "1234567" does not match at all. An empty string is returned when
        // nothing matches.
        Pattern otpPattern = Pattern.compile(regex);
        Matcher matcher = otpPattern.matcher(message);

        if (matcher.find()) {
            otp = message.substring(matcher.start(), matcher.end());
            PaymentLogger.logInfo("SMS Detector", "OTP extracted");
        }
        return otp;
    }
}
