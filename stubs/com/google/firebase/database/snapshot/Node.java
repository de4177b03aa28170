// Stand-in for Firebase Realtime Database (not served): a value in the database tree.
package com.google.firebase.database.snapshot;

public interface Node {
    /** The plain value: a String, Number, Boolean, Map or null. */
    Object getValue();
}
