// Stand-in for Firebase Realtime Database (not served): the data read at a location.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final IndexedNode node;

    DataSnapshot(DatabaseReference ref, IndexedNode node) {
        this.ref = ref;
        this.node = node;
    }

    public boolean exists() {
        return node.getNode().getValue() != null;
    }
}
