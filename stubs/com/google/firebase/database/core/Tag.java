// Stand-in for Firebase Realtime Database (not served): the tag of a filtered query.
package com.google.firebase.database.core;

public final class Tag {
    private final long tagNumber;

    public Tag(long tagNumber) {
        this.tagNumber = tagNumber;
    }
}
