// Stand-in for Firebase components Provider (not served): gives a value.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
