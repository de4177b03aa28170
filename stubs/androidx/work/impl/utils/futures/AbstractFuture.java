// Stand-in for androidx.work:work-runtime AbstractFuture (the tree's atomic helpers use its R8 member names): called members only.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.LockSupport;

public abstract class AbstractFuture {
    /** Value (or pending delegate), listeners and waiters. */
    public volatile Object a_3;
    public volatile c b_3;
    public volatile g c_3;

    /** Field updates go through the lock-based helper. */
    public static final com.google.android.play.core.integrity.h f = new androidx.work.impl.utils.futures.f();

    /** The settled value of another future: its result, or the exception it ended with. */
    public static Object e(ListenableFuture future) {
        try {
            return future.get();
        } catch (ExecutionException ex) {
            return ex.getCause();
        } catch (Exception ex) {
            return ex;
        }
    }

    /** Completes the future: wakes every waiter, then runs every listener. */
    public static void b(AbstractFuture future) {
        for (g waiter = future.c_3; waiter != null; waiter = waiter.b) {
            if (waiter.a != null) {
                LockSupport.unpark(waiter.a);
            }
        }
        future.c_3 = null;
        for (c listener = future.b_3; listener != null; listener = listener.c) {
            // Unlike the library, which logs an executor's RuntimeException and goes on, a throw
            // here skips the later listeners.
            listener.b.execute(listener.a);
        }
        future.b_3 = null;
    }
}
