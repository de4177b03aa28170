// Stand-in for datatransport GlobalMetrics: storage figures of the log client (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.firebase.transport;

public final class GlobalMetrics {
    private final StorageMetrics storageMetrics;

    public GlobalMetrics(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }

    public StorageMetrics getStorageMetricsInternal() {
        return storageMetrics;
    }
}
