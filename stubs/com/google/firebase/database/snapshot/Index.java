// Stand-in for Firebase Realtime Database (not served): the ordering of a query's children, used as a type.
package com.google.firebase.database.snapshot;

public final class Index {
}
