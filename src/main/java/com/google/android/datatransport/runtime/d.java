package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.dorvedor.onlinecasino.ui.activities.AppHelper;

import java.io.IOException;

public final class d implements ObjectEncoder {
    public static final d a = new d();
    public static final FieldDescriptor c = AppHelper.withTag(2, FieldDescriptor.builder("logEventDropped"));
    public static final FieldDescriptor b_3 = AppHelper.withTag(1, FieldDescriptor.builder("logSource"));

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        LogSourceMetrics logSourceMetrics = (LogSourceMetrics) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        objectEncoderContext.add(b_3, logSourceMetrics.getLogSource());
        objectEncoderContext.add(c, logSourceMetrics.getLogEventDroppedList());
    }
}
