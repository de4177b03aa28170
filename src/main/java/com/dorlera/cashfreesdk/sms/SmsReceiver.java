/*
 * Broadcast receiver whose behaviour is chosen by the mode given at construction. Mode 0 handles
 * the SMS-retrieved broadcast. On success it launches the consent intent from the context, and on
 * timeout it only logs. Mode 1 calls two library helpers with the context. Any other mode reads a
 * device_token_info_list string from the result extras and passes it to q.i as a JSON array.
 */
package com.dorlera.cashfreesdk.sms;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzbzn;
import com.dorlera.cashfreesdk.utils.PaymentLogger;
import com.razorpay.q;

import org.json.JSONArray;

/**
 * broadcast receiver; mode 0 handles sms receiving, the other modes serve other receivers
 */
public final class SmsReceiver extends BroadcastReceiver {

	public final int mode;

	public SmsReceiver(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (mode) {
			case 0:
				if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
					Bundle extras = intent.getExtras();
					// The status comes from EXTRA_STATUS. Status codes other than SUCCESS and
					// TIMEOUT have no case below and are ignored.
					Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

					switch (status.getStatusCode()) {
						case CommonStatusCodes.SUCCESS:
							// Start activity to show consent dialog to user
							Intent smsIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
							// The context is cast to AppCompatActivity, so the receiver must be
							// registered from such an activity. The user's answer returns to that
							// activity with request code 1021. A missing consent activity is
							// ignored.
							try {
								((AppCompatActivity) context).startActivityForResult(smsIntent, 1021);
							} catch (ActivityNotFoundException e) {
							}
							break;
						case CommonStatusCodes.TIMEOUT:
							PaymentLogger.logInfo("SMS Detector", "Unable to read SMS because of timeout");
							break;
					}
				}
				return;
			case 1:
				zzbzn.zzi();
				zzd.zza(context);
				return;
			default: {
				BaseBundle resultExtras = getResultExtras(false);
				// getResultExtras(false) returns null when there are no result extras. A missing
				// key and any parse or call failure are ignored.
				if (resultExtras != null) {
					String tokenInfoList = resultExtras.getString("device_token_info_list");
					if (tokenInfoList != null) {
						try {
							q.i(context, new JSONArray(tokenInfoList));
						} catch (Exception e) {
						}
					}
				}
				return;
			}
		}
	}
}
