package com.google.android.play.core.integrity;

import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.c;
import androidx.work.impl.utils.futures.g;

/**
 * Atomic updates of an AbstractFuture's waiters, listeners and value, done either with field
 * updaters or under a lock by the subclasses.
 */
public abstract class h {
    /** Sets the next waiter of a node. */
    public abstract void Q(g node, g next);

    /** Sets the thread of a waiter node. */
    public abstract void S(g node, Thread thread);

    /** Replaces the listeners when they are still expect. */
    public abstract boolean i(AbstractFuture future, c expect, c update);

    /** Replaces the value when it is still expect. */
    public abstract boolean k(AbstractFuture future, Object expect, Object update);

    /** Replaces the waiters when they are still expect. */
    public abstract boolean m(AbstractFuture future, g expect, g update);
}
