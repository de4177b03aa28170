/*
 * Writes a LogEventDropped value for the Firebase encoders framework. The shared INSTANCE adds two
 * fields in order: the dropped-event count, then the reason.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.dorvedor.onlinecasino.ui.activities.AppHelper;

import java.io.IOException;

public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT = AppHelper.withTag(1, FieldDescriptor.builder("eventsDroppedCount"));
    /**
     * Field numbers are written exactly as given here: REASON uses 3, and tag 2 is not used by
     * this encoder.
     */
    public static final FieldDescriptor REASON = AppHelper.withTag(3, FieldDescriptor.builder("reason"));

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogEventDropped logEventDropped = (LogEventDropped) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The count goes in first under tag 1, followed by the reason under tag 3.
        objectEncoderContext.add(EVENTS_DROPPED_COUNT, logEventDropped.getEventsDroppedCount());
        objectEncoderContext.add(REASON, logEventDropped.getReason());
    }
}
