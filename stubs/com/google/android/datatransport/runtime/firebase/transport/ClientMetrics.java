// Stand-in for datatransport ClientMetrics: the health report of the log client, used as a type (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.firebase.transport;

public final class ClientMetrics {
}
