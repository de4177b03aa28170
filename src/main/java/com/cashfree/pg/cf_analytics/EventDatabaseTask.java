/*
 * Reads the analytics database on an executor thread and passes the result to an IAction callback.
 * Mode 0 only reports, as a Boolean, whether PAYMENT_EVENT has any rows. Every other mode builds
 * up to 20 PaymentEvent objects, fills each with its own user events and logged exceptions from
 * AnalyticsStore, and passes the list on. The callback runs on the same thread that ran this task.
 */
package com.cashfree.pg.cf_analytics;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;

import java.util.ArrayList;

public final class EventDatabaseTask implements Runnable {
    public final IAction callback;
    public final int mode;
    public final AnalyticsStore store;

    public EventDatabaseTask(AnalyticsStore store, IAction callback, int mode) {
        this.mode = mode;
        this.store = store;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // queryNumEntries counts the rows; the callback gets true for one or more rows and
                // false for an empty table.
                this.callback.onAction(Boolean.valueOf(DatabaseUtils.queryNumEntries(this.store.database.getReadableDatabase(), "PAYMENT_EVENT") > 0));
                return;
            default:
                // The limit of 20 with ascending timestamps takes the oldest 20 events on each
                // run; if every sent row is deleted, 45 stored rows take three runs.
                Cursor cursor = this.store.database.getReadableDatabase().query("PAYMENT_EVENT", null, null, null, null, null, "timestamp ASC", " 20");
                ArrayList events = new ArrayList();
                try {
                    while (cursor.moveToNext()) {
                        PaymentEvent paymentEvent = new PaymentEvent(cursor.getString(cursor.getColumnIndexOrThrow("_id")), cursor.getString(cursor.getColumnIndexOrThrow("environment")), cursor.getString(cursor.getColumnIndexOrThrow("sdk_version")), cursor.getString(cursor.getColumnIndexOrThrow("source")), cursor.getString(cursor.getColumnIndexOrThrow("request_id")), cursor.getString(cursor.getColumnIndexOrThrow("release_version")), cursor.getString(cursor.getColumnIndexOrThrow("contexts")), cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")), null);
                        // Child rows are looked up by the event's token while the outer cursor is
                        // still open, so each event costs two more queries.
                        paymentEvent.setCfDbEventList(this.store.loadUserEvents(paymentEvent.getToken()));
                        paymentEvent.setCfLoggedExceptions(this.store.loadUserExceptions(paymentEvent.getToken()));
                        events.add(paymentEvent);
                    }
                } catch (IllegalArgumentException e) {
                    // A missing column ends the loop; the events built before it are still passed
                    // to the callback below.
                    CFLoggerService.getInstance().e("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
                } finally {
                    cursor.close();
                }
                // Runs after the cursor is closed; with no rows the callback gets an empty list.
                this.callback.onAction(events);
                return;
        }
    }
}
