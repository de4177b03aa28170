// Stand-in for datatransport retries.Function: a step that may fail (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime.retries;

public interface Function<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
