// Stand-in for datatransport SQLiteEventStore.Function: a step over a database or cursor (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface i<T, U> {
    U apply(T input) throws Throwable;
}
