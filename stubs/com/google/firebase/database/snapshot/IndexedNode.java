// Stand-in for Firebase Realtime Database (not served): a node with the index its children are ordered by.
package com.google.firebase.database.snapshot;

public final class IndexedNode {
    private final Node node;
    private final Index index;

    private IndexedNode(Node node, Index index) {
        this.node = node;
        this.index = index;
    }

    public static IndexedNode from(Node node, Index index) {
        return new IndexedNode(node, index);
    }

    public Node getNode() {
        return node;
    }
}
