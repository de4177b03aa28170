// Stand-in for Firebase Realtime Database (not served): the writes to make on disconnect; visited by a SparseSnapshotTreeVisitor.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

public final class SparseSnapshotTree {
    public interface SparseSnapshotTreeVisitor {
        void visitTree(Path prefixPath, Node tree);
    }
}
