/*
 * Writes a LogSourceMetrics value for the Firebase encoders framework. The shared INSTANCE adds
 * the log source under tag 1, then its dropped-event list under tag 2.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.dorvedor.onlinecasino.ui.activities.AppHelper;

import java.io.IOException;

public final class LogSourceMetricsEncoder implements ObjectEncoder {
    public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
    /**
     * The declaration order does not set the write order: encode adds LOG_SOURCE first, then this
     * field.
     */
    public static final FieldDescriptor LOG_EVENT_DROPPED = AppHelper.withTag(2, FieldDescriptor.builder("logEventDropped"));
    public static final FieldDescriptor LOG_SOURCE = AppHelper.withTag(1, FieldDescriptor.builder("logSource"));

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogSourceMetrics logSourceMetrics = (LogSourceMetrics) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(LOG_SOURCE, logSourceMetrics.getLogSource());
        // The whole list is passed as one field value rather than added one element at a time.
        objectEncoderContext.add(LOG_EVENT_DROPPED, logSourceMetrics.getLogEventDroppedList());
    }
}
