/*
 * Reads the per-payment detail rows that the analytics upload sends: user events from USER_EVENT
 * and logged exceptions from USER_EXCEPTION. Each set is filtered by a given _id and ordered
 * oldest first. Both loaders follow the same pattern: read every matching row into a list, log and
 * keep the partial list if a column is missing, and close the cursor on every path. The executor
 * is kept here so that other tasks can schedule database and network work on it.
 */
package com.cashfree.pg.cf_analytics;

import android.database.Cursor;

import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.cf_analytics.crash.CFLoggedException;
import com.cashfree.pg.cf_analytics.database.CFDatabaseHelper;
import com.cashfree.pg.cf_analytics.database.CFDbEvent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class AnalyticsStore {
    /**
     * The loaders query this on the calling thread; EventDatabaseTask calls them from a job that
     * runs on the executor below.
     */
    public final CFDatabaseHelper database;
    public final ExecutorService executor;

    public AnalyticsStore(CFDatabaseHelper database, ExecutorService executor) {
        this.database = database;
        this.executor = executor;
    }

    public final ArrayList loadUserEvents(String id) {
        // Rows are sorted by ascending timestamp, so the list keeps the order in which the events
        // were recorded.
        Cursor cursor = this.database.getReadableDatabase().query("USER_EVENT", null, "_id = ?", new String[]{id}, null, null, "timestamp ASC");
        ArrayList events = new ArrayList();
        try {
            try {
                while (cursor.moveToNext()) {
                    events.add(new CFDbEvent(cursor.getString(cursor.getColumnIndexOrThrow("_id")), cursor.getString(cursor.getColumnIndexOrThrow("name")), cursor.getString(cursor.getColumnIndexOrThrow("network_type")), cursor.getString(cursor.getColumnIndexOrThrow("free_ram")), cursor.getString(cursor.getColumnIndexOrThrow("extra_params")), cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))));
                }
            } catch (IllegalArgumentException e) {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent;
                // the loop stops and the rows read before it stay in the returned list.
                CFLoggerService.getInstance().e("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
            }
            // The returned list is fixed before the finally block closes the cursor; with no
            // matching rows it is empty, not null.
            return events;
        } finally {
            cursor.close();
        }
    }

    public final ArrayList loadUserExceptions(String id) {
        Cursor cursor = this.database.getReadableDatabase().query("USER_EXCEPTION", null, "_id = ?", new String[]{id}, null, null, "timestamp ASC");
        ArrayList exceptions = new ArrayList();
        try {
            try {
                while (cursor.moveToNext()) {
                    // Same pattern as loadUserEvents, reading the exception values, level and
                    // culprit columns.
                    exceptions.add(new CFLoggedException(cursor.getString(cursor.getColumnIndexOrThrow("_id")), cursor.getString(cursor.getColumnIndexOrThrow("exception_values")), cursor.getString(cursor.getColumnIndexOrThrow("exception_level")), cursor.getString(cursor.getColumnIndexOrThrow("exception_culprit")), cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))));
                }
            } catch (IllegalArgumentException e) {
                CFLoggerService.getInstance().e("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
            }
            return exceptions;
        } finally {
            cursor.close();
        }
    }
}
