// Stand-in for Firebase Realtime Database (not served): a connection's state: the local data tree, kept-synced queries and transactions (none here).
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Repo {
    public final SyncTree o = new SyncTree();
    private final Set<QuerySpec> keptSynced = ConcurrentHashMap.newKeySet();

    public void keepSynced(QuerySpec query, boolean keep, boolean skipDedup) {
        if (keep) {
            keptSynced.add(query);
        } else {
            keptSynced.remove(query);
        }
    }

    /** Raises events to listeners; no listeners are attached here. */
    public void h(List events) {
    }

    /** Aborts the transactions under the path for the reason; there are none, so the path is returned. */
    public Path a(Path path, int reason) {
        return path;
    }

    /** Reruns the transactions under the path; there are none. */
    public Path j(Path path) {
        return path;
    }
}
