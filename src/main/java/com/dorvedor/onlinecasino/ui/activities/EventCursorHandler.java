/*
 * Turns the rows of a cursor into PersistedEvent objects appended to a list the caller supplies.
 * Each row gives an id from column 0 and a transport name from column 1, and every event is tied
 * to the one TransportContext passed in. apply returns null, so the caller reads its list after
 * apply returns.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.database.Cursor;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.i;

import java.util.List;

/**
 * Reads the rows of the datatransport "events" table (id and transport name first) into
 * persisted events of one transport context; it returns nothing.
 */
public final class EventCursorHandler implements i<Cursor, Object> {
    public final SQLiteEventStore store;
    /**
     * This is the caller's list; apply only adds to it and never clears it, so entries already in
     * it stay.
     */
    public final List<PersistedEvent> events;
    public final TransportContext transportContext;
    public final int kind;

    public EventCursorHandler(SQLiteEventStore store, List<PersistedEvent> events, TransportContext transportContext, int kind) {
        this.store = store;
        this.events = events;
        this.transportContext = transportContext;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        // moveToNext advances from the cursor's current position, so each remaining row is read
        // once, and an empty cursor adds nothing.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The event is built from column 1; the row id from column 0 is kept beside it on the
            // PersistedEvent instead.
            EventInternal event = EventInternal.builder().setTransportName(cursor.getString(1)).build();
            events.add(PersistedEvent.create(id, transportContext, event));
        }
        return null;
    }
}
