package com.cashfree.pg.cf_analytics;

import android.database.Cursor;

import com.cashfree.pg.base.logger.CFLoggerService;
import com.cashfree.pg.cf_analytics.crash.CFLoggedException;
import com.cashfree.pg.cf_analytics.database.CFDatabaseHelper;
import com.cashfree.pg.cf_analytics.database.CFDbEvent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Reads the user events and logged exceptions stored under a payment event's id. Its executor is
 * also used to run the database tasks and the log uploads.
 */
public final class AnalyticsStore {
    public final CFDatabaseHelper database;
    public final ExecutorService executor;

    public AnalyticsStore(CFDatabaseHelper cFDatabaseHelper, ExecutorService executorService) {
        this.database = cFDatabaseHelper;
        this.executor = executorService;
    }

    /**
     * Returns the USER_EVENT rows whose _id equals the given id, oldest first. An unknown id gives
     * an empty list.
     */
    public final ArrayList loadUserEvents(String id) {
        Cursor query = this.database.getReadableDatabase().query("USER_EVENT", null, "_id = ?", new String[]{id}, null, null, "timestamp ASC");
        ArrayList arrayList = new ArrayList();
        try {
            try {
                while (query.moveToNext()) {
                    arrayList.add(new CFDbEvent(query.getString(query.getColumnIndexOrThrow("_id")), query.getString(query.getColumnIndexOrThrow("name")), query.getString(query.getColumnIndexOrThrow("network_type")), query.getString(query.getColumnIndexOrThrow("free_ram")), query.getString(query.getColumnIndexOrThrow("extra_params")), query.getLong(query.getColumnIndexOrThrow("timestamp"))));
                }
            } catch (IllegalArgumentException e) {
                CFLoggerService.getInstance().e("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Returns the USER_EXCEPTION rows whose _id equals the given id, oldest first, with the same
     * empty-list and partial-result behaviour as loadUserEvents.
     */
    public final ArrayList loadUserExceptions(String id) {
        Cursor query = this.database.getReadableDatabase().query("USER_EXCEPTION", null, "_id = ?", new String[]{id}, null, null, "timestamp ASC");
        ArrayList arrayList = new ArrayList();
        try {
            try {
                while (query.moveToNext()) {
                    arrayList.add(new CFLoggedException(query.getString(query.getColumnIndexOrThrow("_id")), query.getString(query.getColumnIndexOrThrow("exception_values")), query.getString(query.getColumnIndexOrThrow("exception_level")), query.getString(query.getColumnIndexOrThrow("exception_culprit")), query.getLong(query.getColumnIndexOrThrow("timestamp"))));
                }
            } catch (IllegalArgumentException e) {
                CFLoggerService.getInstance().e("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
