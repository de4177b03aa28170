// Stand-in for datatransport TransportInternal: sends an event of a transport (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;

public interface s {
    void a(TransportContext context, String transportName, Encoding encoding, Transformer transformer, Event event,
            TransportScheduleCallback callback);
}
