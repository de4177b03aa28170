package com.dorlera.cashfreesdk.b.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorlera.cashfreesdk.sms.SmsReceiver;

/**
 * The SDK's SMS Retriever receiver under its short name: hands each broadcast to SmsReceiver
 * mode 0.
 */
public final class c extends BroadcastReceiver {
    public final SmsReceiver receiver = new SmsReceiver(0);

    @Override
    public void onReceive(Context context, Intent intent) {
        receiver.onReceive(context, intent);
    }
}
