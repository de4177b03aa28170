/*
 * Groups thin static calls onto platform APIs so that callers reach them through one class. Every
 * receiver registration here passes an explicit export flag. The availability and offline channels
 * each have a lookup and a constructor sharing one ID. NotificationChannel, Canvas.clipOutRect and
 * the flags overload of registerReceiver exist only from API 26, so callers must check the SDK
 * level first.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.fragment.app.FragmentActivity;

// Static wrappers for notification channels, receiver registration and canvas clipping.
public abstract class NotificationHelper {

	/**
	 * Removes the rectangle from the current clip, so later drawing on this canvas skips it until
	 * the canvas state is restored.
	 */
	public static void clipOutRect(Canvas canvas, RectF rectF) {
		canvas.clipOutRect(rectF);
	}

			public static void registerPaymentReceiver(Context context, com.dorlera.cashfreesdk.sms.SmsRetrieverReceiver paymentLocalReceiver,
																				IntentFilter paymentFilter) {
				// Not exported: this keeps the receiver from getting broadcasts sent by other apps.
				context.registerReceiver(paymentLocalReceiver, paymentFilter, Context.RECEIVER_NOT_EXPORTED);
			}

			public static void registerWalletReceiver(MyWalletActivity activity, androidx.core.content.pm.ReloadReceiver walletLocalReceiver,
																				 IntentFilter walletFilter) {
				activity.registerReceiver(walletLocalReceiver, walletFilter, Context.RECEIVER_NOT_EXPORTED);
			}

			public static void registerActivityReceiver(FragmentActivity activity, androidx.core.content.pm.ReloadReceiver localReceiver, IntentFilter intentFilter) {
				activity.registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			}

	public static void registerContextReceiver(Context context, androidx.core.content.pm.ReloadReceiver receiver, IntentFilter updateIntentFilter) {
		context.registerReceiver(receiver, updateIntentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

			/**
			 * A null receiver registers nothing: the call only returns the latest sticky broadcast
			 * matching the filter, or null if there is none.
			 */
			public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
				return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
			}

			public static void registerBroadcastReceiver(Context context, BroadcastReceiver receiver,
																						IntentFilter intentFilter) {
				context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			}

			public static void registerUpdateReceiver(AppUpdateActivity activity, AppUpdateReceiver updateReceiver,
																				 IntentFilter intentFilter) {
				// Only this receiver is exported, so it accepts broadcasts from other apps.
				activity.registerReceiver(updateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
			}

	public static void registerDispatchReceiver(Context context, androidx.core.content.pm.ReloadReceiver dispatchReceiver,
																		 IntentFilter filter) {
		context.registerReceiver(dispatchReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

			/**
			 * Returns null when no channel with this ID has been created yet.
			 */
			public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
				return manager.getNotificationChannel("com.google.android.gms.availability");
			}

			/**
			 * Building a channel does not register it. It takes effect only once passed to
			 * NotificationManager.createNotificationChannel, after which the user, not the app,
			 * controls its importance.
			 */
			public static NotificationChannel createAvailabilityChannel(String channelName) {
				return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
			}

			/**
			 * Like the other lookups, this is null until a channel with that ID exists.
			 */
			public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
				return manager.getNotificationChannel("fcm_fallback_notification_channel");
			}

			public static NotificationChannel getOfflineChannel(NotificationManager manager) {
				return manager.getNotificationChannel("offline_notification_channel");
			}

			public static NotificationChannel createDefaultChannel() {
				return new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
			}

			public static NotificationChannel createOfflineChannel() {
				return new NotificationChannel("offline_notification_channel",
						"AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
			}

			/**
			 * Badge visibility, like other channel settings, only takes effect if it is set before
			 * the channel is submitted to the manager.
			 */
			public static void hideBadge(NotificationChannel channel) {
				channel.setShowBadge(false);
			}
}
