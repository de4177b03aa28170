package androidx.media;

/**
 * Holder of the Firebase Realtime Database repo (d) whose one-shot value read answers through
 * ResponseDispatcher.
 */
public final class RepoHolder {
    /**
     * Read by ResponseDispatcher.applyTaskResult, which casts it to Repo.
     */
    public final Object d;

    public RepoHolder(Object repo) {
        this.d = repo;
    }
}
