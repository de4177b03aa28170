// Stand-in for datatransport SQLiteEventStore.Metadata: one metadata pair of an event (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class j {
    public final String a;
    public final String b;

    public j(String key, String value) {
        this.a = key;
        this.b = value;
    }
}
