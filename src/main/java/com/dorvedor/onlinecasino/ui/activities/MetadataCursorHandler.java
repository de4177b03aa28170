package com.dorvedor.onlinecasino.ui.activities;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.i;

import java.util.Map;

/**
 * Reads the rows of the datatransport "event_metadata" table into the given map of event id to
 * metadata pairs, as MultiCallbackListener's cursor step does; it returns nothing.
 */
public final class MetadataCursorHandler implements i<Cursor, Object> {
    public final Map metadataByEventId;
    public final int kind;

    public MetadataCursorHandler(Map metadataByEventId, int kind) {
        this.metadataByEventId = metadataByEventId;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        // A fresh MultiCallbackListener runs on each call. The kind must not be 13, because that
        // kind casts the input as an upload request instead of a Cursor.
        return new MultiCallbackListener(metadataByEventId, kind).apply(cursor);
    }
}
