/*
 * Carries out the helper type h's five operations on AbstractFuture and g nodes through
 * AtomicReferenceFieldUpdater objects passed to the constructor. Q and S store a node's link and
 * thread with lazySet. i, k and m compare-and-swap one field of a future each, through
 * listenersUpdater, valueUpdater and waitersUpdater. f.java offers the same operations by locking
 * the future instead.
 */
package androidx.work.impl.utils.futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeAtomicHelper extends com.google.android.play.core.integrity.h {
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * The parameter order (thread, next, waiters, listeners, value) differs from the field order,
     * so callers must pass the updaters in exactly this order.
     */
    public SafeAtomicHelper(
            final AtomicReferenceFieldUpdater threadUpdater,
            final AtomicReferenceFieldUpdater nextUpdater,
            final AtomicReferenceFieldUpdater waitersUpdater,
            final AtomicReferenceFieldUpdater listenersUpdater,
            final AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void Q(final g node, final g next) {
        // lazySet is an ordered store without the full volatile-write fence, so other threads may
        // see the new link a little later than with set.
        nextUpdater.lazySet(node, next);
    }

    @Override
    public final void S(final g node, final Thread thread) {
        threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean i(final AbstractFuture future, final c expect, final c update) {
        // Retry as long as the field still holds the expected value.
        do {
            if (listenersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (listenersUpdater.get(future) == expect);
        // Reached only after another thread has stored a different value, so false means this
        // caller lost the race.
        return false;
    }

    @Override
    public final boolean k(final AbstractFuture future, final Object expect, final Object update) {
        // Retry as long as the field still holds the expected value.
        do {
            if (valueUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (valueUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean m(final AbstractFuture future, final g expect, final g update) {
        // Same retry loop as i and k, applied to the waiters field with g nodes as the expected
        // and new values.
        do {
            if (waitersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (waitersUpdater.get(future) == expect);
        return false;
    }
}
