// Stand-in for Firebase Realtime Database (not served): the local copy of the data written by the server; no listeners run here, so writes give no events.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SyncTree {
    private final Map<Path, Node> data = new ConcurrentHashMap<>();
    private final Map<QuerySpec, Tag> tags = new ConcurrentHashMap<>();

    public List applyServerOverwrite(Path path, Node node) {
        data.put(path, node);
        return new ArrayList();
    }

    public List applyTaggedQueryOverwrite(Path path, Node node, Tag tag) {
        return applyServerOverwrite(path, node);
    }

    public Tag tagForQuery(QuerySpec query) {
        return tags.computeIfAbsent(query, q -> new Tag(tags.size() + 1));
    }

    /** The data held at the path, or null. */
    public Node calcCompleteEventCache(Path path, List<Long> writeIdsToExclude) {
        // This looks up the exact path only, so data written at a parent is not found here, unlike
        // Firebase's tree.
        return data.get(path);
    }
}
