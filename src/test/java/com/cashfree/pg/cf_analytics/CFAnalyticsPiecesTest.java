/*
 * Tests the analytics pieces: the service's SQLite store and the upload of stored events, events
 * held back until a subscriber exists, the network checker in each mode, and the crash handler,
 * which passes uncaught exceptions on to the handler installed before it. Uploads are seen through
 * a subscriber lambda, and store work is awaited on the store's executor.
 */
package com.cashfree.pg.cf_analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CFAnalyticsPiecesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Waits on two empty tasks in turn, so that store work queued by the call under test, plus one
     * further round of work it schedules, has run before the asserts.
     */
    private static void drain(CFAnalyticsService service) throws Exception {
        service.store.executor.submit(() -> { }).get();
        service.store.executor.submit(() -> { }).get();
    }

    @Test
    public void storedEventsAreUploadedWithTheirUserEventsThenDeleted() throws Exception {
        CFAnalyticsService service = new CFAnalyticsService(context, "svc-token");
        SQLiteDatabase db = service.store.database.getWritableDatabase();
        // The values follow the table's column order. The user event below shares payment token
        // pay-1 so that the two rows can be uploaded together.
        db.execSQL("INSERT INTO PAYMENT_EVENT VALUES ('pay-1', 'TEST', '2.0', 'native', 'r1', '1.0', '{}', 10)");
        db.execSQL("INSERT INTO USER_EVENT VALUES ('pay-1', 'card_selected', 'wifi', '512', '{}', 11)");
        List<String> uploads = Collections.synchronizedList(new ArrayList<>());
        // Each upload records its name, its payment_token and its number of events, so "sdk_log
        // pay-1 1" means one upload for pay-1 that carries its one user event.
        service.setSubscriber((name, params) -> uploads.add(name + " " + params.get("payment_token") + " "
                + ((List) params.get("events")).size()));

        service.sendStoredEvents(false);
        drain(service);

        assertEquals("[sdk_log pay-1 1]", uploads.toString());
        boolean[] stored = {true};
        service.hasStoredEvents(result -> stored[0] = (Boolean) result);
        drain(service);
        // After the upload the rows must have been deleted, so hasStoredEvents reports false.
        assertFalse(stored[0]);
    }

    @Test
    public void queuedEventsWaitForASubscriber() {
        CFAnalyticsService service = new CFAnalyticsService(context, "svc-token");
        List<String> got = new ArrayList<>();
        CFEventsSubscriber subscriber = (name, params) -> got.add(name);
        service.sendEvent("checkout_opened", Collections.emptyMap());
        service.setSubscriber(subscriber);
        service.sendEvent("card_selected", Collections.emptyMap());
        service.removeSubscriber();
        service.sendEvent("back_pressed", Collections.emptyMap());

        // The event sent before any subscriber existed is delivered when setSubscriber runs; the
        // one sent after removeSubscriber is not delivered.
        assertEquals("[checkout_opened, card_selected]", got.toString());
        // The undelivered back_pressed event waits in pendingEvents, the only one left there.
        assertEquals(1, service.pendingEvents.events.size());
    }

    @Test
    public void networkChecksFollowTheDeviceAndCrashesPassOn() {
        for (int mode = 0; mode < 4; mode++) {
            // All four modes must report connected while Robolectric's default active network is
            // present.
            assertTrue(new NetworkChecker(context, mode).isNetworkConnected());
        }
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Once the active network is cleared, mode 1 must report disconnected.
        assertFalse(new NetworkChecker(context, 1).isNetworkConnected());

        // The previous default handler is saved and restored in finally, so the handler this test
        // installs does not leak into other tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            CFAnalyticsService.enableCrashReporting();
            assertSame(UncaughtHandlerHolder.uncaughtHandler, Thread.getDefaultUncaughtExceptionHandler());
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // The crash must reach the handler that was the default before enableCrashReporting
            // ran, in this case the test's list.
            assertEquals(Collections.singletonList(crash), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
