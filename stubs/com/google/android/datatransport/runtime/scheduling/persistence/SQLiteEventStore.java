// Stand-in for datatransport SQLiteEventStore: its config (d), payload encoding (f) and cursor helpers (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;

public final class SQLiteEventStore {
    public static final Encoding f = Encoding.of("proto");

    public final a d;

    public SQLiteEventStore(a config) {
        this.d = config;
    }

    /** The row id of the context, or null when it has none yet. */
    public static Long c(SQLiteDatabase db, TransportContext transportContext) {
        try (Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, "backend_name = ? and priority = ?",
                new String[] {transportContext.getBackendName(), String.valueOf(transportContext.getPriority())},
                null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    /** Applies the function to the cursor and closes the cursor. */
    public static Object f(Cursor cursor, i function) {
        try {
            return function.apply(cursor);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
    }
}
