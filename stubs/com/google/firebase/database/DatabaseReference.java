// Stand-in for Firebase Realtime Database (not served): a location in the database, the query of all its data.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.Index;

public class DatabaseReference extends Query {
    public DatabaseReference(Path path) {
        super(null, new QuerySpec(path, new Index(), true));
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }
}
