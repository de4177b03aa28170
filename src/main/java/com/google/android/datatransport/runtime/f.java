package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.dorvedor.onlinecasino.ui.activities.AppHelper;

import java.io.IOException;

public final class f implements ObjectEncoder {
    public static final f a = new f();
    public static final FieldDescriptor b_3 = AppHelper.withTag(1, FieldDescriptor.builder("currentCacheSizeBytes"));
    public static final FieldDescriptor c = AppHelper.withTag(2, FieldDescriptor.builder("maxCacheSizeBytes"));

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        StorageMetrics storageMetrics = (StorageMetrics) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        objectEncoderContext.add(b_3, storageMetrics.getCurrentCacheSizeBytes());
        objectEncoderContext.add(c, storageMetrics.getMaxCacheSizeBytes());
    }
}
