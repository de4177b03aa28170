// Stand-in for datatransport ClientHealthMetricsStore: counts of dropped events (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface ClientHealthMetricsStore {
    ClientMetrics loadClientMetrics();

    void resetClientMetrics();

    void recordLogEventDropped(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);
}
