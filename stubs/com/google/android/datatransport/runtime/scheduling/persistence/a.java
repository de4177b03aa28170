// Stand-in for datatransport EventStoreConfig: storage limit and load batch size (c) (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class a {
    public final long a;
    public final int c;

    public a(long maxStorageSizeInBytes, int loadBatchSize) {
        this.a = maxStorageSizeInBytes;
        this.c = loadBatchSize;
    }
}
