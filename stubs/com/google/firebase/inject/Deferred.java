// Stand-in for Firebase components Deferred (not served): a value that may become available
// later, handed to the handlers when it does.
package com.google.firebase.inject;

public interface Deferred<T> {
    void whenAvailable(DeferredHandler<T> handler);

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
