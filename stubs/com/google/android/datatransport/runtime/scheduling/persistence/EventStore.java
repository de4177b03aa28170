// Stand-in for datatransport EventStore: the stored events (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    int cleanUp();

    Iterable<TransportContext> loadActiveContexts();

    void recordSuccess(Iterable<PersistedEvent> events);
}
