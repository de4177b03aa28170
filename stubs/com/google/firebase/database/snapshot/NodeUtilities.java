// Stand-in for Firebase Realtime Database (not served): makes a node of a plain value.
package com.google.firebase.database.snapshot;

public final class NodeUtilities {
    private NodeUtilities() {
    }

    public static Node NodeFromJSON(Object value) {
        return () -> value;
    }
}
