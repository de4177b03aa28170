// Stand-in for datatransport LogSourceMetrics: dropped events of one log source (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class LogSourceMetrics {
    private final String logSource;
    private final List<LogEventDropped> logEventDropped;

    public LogSourceMetrics(String logSource, List<LogEventDropped> logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }

    public String getLogSource() {
        return logSource;
    }

    public List<LogEventDropped> getLogEventDroppedList() {
        return logEventDropped;
    }
}
