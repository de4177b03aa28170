// Stand-in for datatransport WorkScheduler: schedules an upload for a context (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
