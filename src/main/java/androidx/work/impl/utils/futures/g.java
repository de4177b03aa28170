package androidx.work.impl.utils.futures;

public final class g {
    // Shared marker node, built without going through the atomic helper.
    public static final g c = new g(0);

    // Next node.
    public volatile g b;
    // Thread that created this node.
    public volatile Thread a;

    // Leaves the thread unset.
    public g(int marker) {
    }

    /**
     * Sets the thread through whichever helper AbstractFuture.f holds.
     */
    public g() {
        AbstractFuture.f.S(this, Thread.currentThread());
    }
}
