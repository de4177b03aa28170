// Stand-in for Firebase Realtime Database (not served): a read of a location: its reference and spec.
package com.google.firebase.database;

import com.google.firebase.database.core.view.QuerySpec;

public class Query {
    private final DatabaseReference ref;
    private final QuerySpec spec;

    Query(DatabaseReference ref, QuerySpec spec) {
        this.ref = ref;
        this.spec = spec;
    }

    public QuerySpec getSpec() {
        return spec;
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
