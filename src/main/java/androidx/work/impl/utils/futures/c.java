package androidx.work.impl.utils.futures;

import java.util.concurrent.Executor;

/** A listener of a future: the task (a), the executor it runs on (b) and the next listener (c). */
public final class c {
    public final Runnable a;
    public final Executor b;
    /**
     * Only c is mutable; listeners form a singly linked list that ends at null.
     */
    public c c;

    public c(Runnable task, Executor executor) {
        this.a = task;
        this.b = executor;
    }
}
