// Stand-in for datatransport StorageMetrics: cache size and its limit (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.firebase.transport;

public final class StorageMetrics {
    private final long currentCacheSizeBytes;
    private final long maxCacheSizeBytes;

    public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }

    public long getCurrentCacheSizeBytes() {
        return currentCacheSizeBytes;
    }

    public long getMaxCacheSizeBytes() {
        return maxCacheSizeBytes;
    }
}
