/*
 * Writes a StorageMetrics object as two fields, the current and the maximum cache size in bytes,
 * through an ObjectEncoderContext. The single shared INSTANCE holds no state, so it can serve
 * every caller.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.dorvedor.onlinecasino.ui.activities.AppHelper;

import java.io.IOException;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    /**
     * Field names go to FieldDescriptor.builder, and AppHelper.withTag numbers them 1 and 2.
     */
    public static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES = AppHelper.withTag(1, FieldDescriptor.builder("currentCacheSizeBytes"));
    public static final FieldDescriptor MAX_CACHE_SIZE_BYTES = AppHelper.withTag(2, FieldDescriptor.builder("maxCacheSizeBytes"));

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Passing any other value or context type fails here with a ClassCastException.
        StorageMetrics storageMetrics = (StorageMetrics) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The current size is written before the maximum, in descriptor order.
        objectEncoderContext.add(CURRENT_CACHE_SIZE_BYTES, storageMetrics.getCurrentCacheSizeBytes());
        objectEncoderContext.add(MAX_CACHE_SIZE_BYTES, storageMetrics.getMaxCacheSizeBytes());
    }
}
