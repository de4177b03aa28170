// Stand-in for Firebase Realtime Database (not served): a slash-separated location in the database.
package com.google.firebase.database.core;

public final class Path {
    private final String path;

    public Path(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // This compares the raw text, so "a/b" and "/a/b/" differ here, unlike Firebase's Path,
        // which splits on slashes and treats them as equal.
        return o instanceof Path && ((Path) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
