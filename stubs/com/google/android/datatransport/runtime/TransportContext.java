// Stand-in for datatransport TransportContext: the backend and priority events are sent with (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime;

public final class TransportContext {
    private final String backendName;
    private final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public int getPriority() {
        return priority;
    }
}
