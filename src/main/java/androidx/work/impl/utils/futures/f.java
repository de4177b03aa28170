/*
 * Lock-based counterpart to SafeAtomicHelper. Each swap runs inside synchronized(future), compares
 * by reference and writes only on a match, so swaps on one future are serialized through its
 * monitor.
 */
package androidx.work.impl.utils.futures;

public final class f extends com.google.android.play.core.integrity.h {

    @Override
    public final void Q( final g node,  final g next) {
        // Plain writes are enough here because g's link and thread fields are volatile.
        node.b = next;
    }

    @Override
    public final void S( final g node,  final Thread thread) {
        node.a = thread;
    }

    @Override
    public final boolean i( AbstractFuture future,  c expect,  c update) {
        // On a mismatch it returns false at once with no retry loop, because the compare and the
        // write happen under one lock.
        synchronized (future) {
            if (future.b_3 == expect) {
                future.b_3 = update;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean k( AbstractFuture future,  Object expect,  Object update) {
        synchronized (future) {
            if (future.a_3 == expect) {
                future.a_3 = update;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean m( AbstractFuture future,  g expect,  g update) {
        synchronized (future) {
            if (future.c_3 == expect) {
                future.c_3 = update;
            } else {
                return false;
            }
        }
        return true;
    }
}
