/*
 * Writes a GlobalMetrics value for the Firebase encoders framework. The shared INSTANCE casts the
 * value and context, then adds the storage metrics as the single field, with tag number 1.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.dorvedor.onlinecasino.ui.activities.AppHelper;

import java.io.IOException;

public final class GlobalMetricsEncoder implements ObjectEncoder {
    public static final GlobalMetricsEncoder INSTANCE = new GlobalMetricsEncoder();
    public static final FieldDescriptor STORAGE_METRICS = AppHelper.withTag(1, FieldDescriptor.builder("storageMetrics"));

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Casting fails with ClassCastException if this encoder is given any type other than
        // GlobalMetrics.
        GlobalMetrics globalMetrics = (GlobalMetrics) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(STORAGE_METRICS, globalMetrics.getStorageMetricsInternal());
    }
}
