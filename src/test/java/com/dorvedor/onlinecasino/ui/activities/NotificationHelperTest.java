/*
 * Robolectric tests for NotificationHelper's static helpers. One test builds notification channels
 * and finds them again in the NotificationManager by id; the other registers a normal receiver and
 * a sticky receiver on a context. Lookups return a channel only after createNotificationChannel
 * has registered it, so a lookup made before that, or for a channel never created, returns null.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void channelsAreCreatedAndFoundByTheirIds() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // No channel exists yet, so the lookup returns null instead of failing.
        assertNull(NotificationHelper.getOfflineChannel(manager));

        NotificationChannel offline = NotificationHelper.createOfflineChannel();
        // The badge setting is changed before registering, so the registered channel carries it.
        NotificationHelper.hideBadge(offline);
        manager.createNotificationChannel(offline);
        manager.createNotificationChannel(NotificationHelper.createAvailabilityChannel("Play services"));

        assertEquals(NotificationManager.IMPORTANCE_LOW, NotificationHelper.getOfflineChannel(manager).getImportance());
        assertFalse(NotificationHelper.getOfflineChannel(manager).canShowBadge());
        assertEquals("Play services", NotificationHelper.getAvailabilityChannel(manager).getName().toString());
        // Only the offline and availability channels were created, so the FCM fallback lookup
        // stays null.
        assertNull(NotificationHelper.getFcmFallbackChannel(manager));
        // createDefaultChannel only builds the channel; its id is checked without registering it.
        assertEquals("Default", NotificationHelper.createDefaultChannel().getId());
    }

    @Test
    public void registeredReceiverGetsTheBroadcastAndStickyIntentComesBack() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent.getStringExtra("k"));
            }
        };
        NotificationHelper.registerBroadcastReceiver(context, receiver, new IntentFilter("reload"));
        context.sendBroadcast(new Intent("reload").putExtra("k", "v"));
        // Receivers run on the main looper, so it must be idled before checking what arrived.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals("v", got.get(0));

        context.sendStickyBroadcast(new Intent("battery.sticky"));
        // The helper is expected to return the sticky intent sent just above for that action.
        assertEquals("battery.sticky", NotificationHelper.registerStickyReceiver(context, new IntentFilter("battery.sticky")).getAction());
    }
}
