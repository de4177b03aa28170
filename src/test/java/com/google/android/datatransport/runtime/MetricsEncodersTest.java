/*
 * Builds a protobuf encoder from the TimeWindow, StorageMetrics and GlobalMetrics encoders and
 * checks the exact bytes that two small objects encode to. Each field is written as a key byte
 * followed by its value, and GlobalMetrics carries StorageMetrics as a nested message.
 */
package com.google.android.datatransport.runtime;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import org.junit.Test;

public class MetricsEncodersTest {

    @Test
    public void metricsAreWrittenUnderTheirProtoTags() {
        ProtobufEncoder encoder = ProtobufEncoder.builder()
                .registerEncoder(TimeWindow.class, TimeWindowEncoder.INSTANCE)
                .registerEncoder(StorageMetrics.class, StorageMetricsEncoder.INSTANCE)
                .registerEncoder(GlobalMetrics.class, GlobalMetricsEncoder.INSTANCE)
                .build();
        assertArrayEquals(new byte[]{0x08, 5, 0x10, 9}, encoder.encode(new TimeWindow(5, 9)));
        // The 4 after the first key byte is the length of the nested StorageMetrics bytes that
        // follow it: 0x08, 3, 0x10, 7.
        assertArrayEquals(new byte[]{0x0a, 4, 0x08, 3, 0x10, 7}, encoder.encode(new GlobalMetrics(new StorageMetrics(3, 7))));
    }
}
