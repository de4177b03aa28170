// Stand-in for Firebase Realtime Database (not served): a query: its location, ordering and whether it loads all data.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Index;

/**
 * Without equals or hashCode, equal specs are separate set and map keys, unlike Firebase's
 * QuerySpec.
 */
public final class QuerySpec {
    private final Path path;
    private final Index index;
    private final boolean loadsAllData;

    public QuerySpec(Path path, Index index, boolean loadsAllData) {
        this.path = path;
        this.index = index;
        this.loadsAllData = loadsAllData;
    }

    public Path getPath() {
        return path;
    }

    public Index getIndex() {
        return index;
    }

    public boolean loadsAllData() {
        return loadsAllData;
    }
}
