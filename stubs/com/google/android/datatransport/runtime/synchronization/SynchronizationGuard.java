// Stand-in for datatransport SynchronizationGuard: runs a section under the store's lock (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    interface CriticalSection<T> {
        T execute();
    }
}
