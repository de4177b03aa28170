package androidx.media;

/**
 * Holder of the Firebase Realtime Database repo (d) whose one-shot value read answers through
 * ResponseDispatcher.
 */
public final class r {
    public final Object d;

    public r(Object repo) {
        this.d = repo;
    }
}
