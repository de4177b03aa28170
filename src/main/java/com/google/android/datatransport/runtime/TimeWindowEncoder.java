/*
 * Writes a TimeWindow for the Firebase encoders framework. The shared INSTANCE casts the value and
 * adds the start time under tag 1, then the end time under tag 2.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.dorvedor.onlinecasino.ui.activities.AppHelper;

import java.io.IOException;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    public static final FieldDescriptor END_MS = AppHelper.withTag(2, FieldDescriptor.builder("endMs"));
    public static final FieldDescriptor START_MS = AppHelper.withTag(1, FieldDescriptor.builder("startMs"));

    @Override
    public final void encode(Object value, Object context) throws IOException {
        TimeWindow timeWindow = (TimeWindow) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Start is added before end, which matches the tag numbers 1 and 2 even though END_MS is
        // declared first.
        objectEncoderContext.add(START_MS, timeWindow.getStartMs());
        objectEncoderContext.add(END_MS, timeWindow.getEndMs());
    }
}
