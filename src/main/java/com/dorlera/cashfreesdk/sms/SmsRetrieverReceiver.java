package com.dorlera.cashfreesdk.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The SDK's SMS Retriever receiver: hands each broadcast to SmsReceiver
 * mode 0.
 */
public final class SmsRetrieverReceiver extends BroadcastReceiver {
    /**
     * One SmsReceiver serves every broadcast this receiver instance gets.
     */
    public final SmsReceiver receiver = new SmsReceiver(0);

    @Override
    public void onReceive(Context context, Intent intent) {
        receiver.onReceive(context, intent);
    }
}
