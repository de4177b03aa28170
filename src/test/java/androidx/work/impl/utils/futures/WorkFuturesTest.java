/*
 * Checks three pieces of future plumbing: copying a delegate future's value into its owner,
 * compare-and-swap on a future's fields through field updaters, and executors that either post to
 * the main looper or call a given executor. Listener and value fields are set by hand on a bare
 * future, so each test controls the state its assertions read.
 */
package androidx.work.impl.utils.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.utils.taskexecutor.ForwardingExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

@RunWith(RobolectricTestRunner.class)
public class WorkFuturesTest {

    @Test
    public void setFutureTakesTheDelegateValueOnceAndRunsListeners() {
        AbstractFuture future = new AbstractFuture() { };
        List<String> ran = new ArrayList<>();
        // A single listener is placed in b_3, and it runs inline through Runnable::run so its
        // effect is visible at once.
        future.b_3 = new c(() -> ran.add("listener"), Runnable::run);
        e setter = new e(future, CallbackToFutureAdapter.getFuture(completer -> completer.set("done")));
        // a_3 holds the setter, so the future looks as if it is still waiting on its delegate when
        // run starts.
        future.a_3 = setter;

        setter.run();
        // The second run must leave the stored "done" in place and must not run the listener
        // again, which is why ran ends with a single entry.
        setter.run();
        assertEquals("done", future.a_3);
        assertEquals(1, ran.size());
    }

    @Test
    public void updaterHelperSwapsOnlyTheExpectedValue() {
        // Each updater names its field as declared; if any of those fields is renamed or retyped,
        // newUpdater throws while this line runs.
        SafeAtomicHelper helper = new SafeAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(g.class, Thread.class, "a"),
                AtomicReferenceFieldUpdater.newUpdater(g.class, g.class, "b"),
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, g.class, "c_3"),
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, c.class, "b_3"),
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "a_3"));
        AbstractFuture future = new AbstractFuture() { };
        // The first swap expects null in a_3 and gets it; the second also expects null but finds
        // "first", so it must be refused.
        assertTrue(helper.k(future, null, "first"));
        assertFalse(helper.k(future, null, "second"));
        assertEquals("first", future.a_3);
        g waiter = new g(0);
        helper.S(waiter, Thread.currentThread());
        // The swap into c_3 succeeds because c_3 is still null on this fresh future, and
        // afterwards the waiter stored there carries the current thread.
        assertTrue(helper.m(future, null, waiter));
        assertEquals(Thread.currentThread(), future.c_3.a);
    }

    @Test
    public void executorsRunOnTheMainLooperOrTheGivenExecutor() {
        List<String> ran = new ArrayList<>();
        // Posted to the main looper rather than run here, so it does not appear in ran until the
        // looper is idled.
        new ForwardingExecutor(new WorkManagerTaskExecutor(), 0).execute(() -> ran.add("main"));
        new ForwardingExecutor().execute(() -> ran.add("handler"));
        new ForwardingExecutor((java.util.concurrent.Executor) Runnable::run, 1).execute(() -> {
            ran.add("direct");
            // The exception must not escape execute; if it did, the test would stop before the
            // first assert.
            throw new IllegalStateException("logged, not thrown");
        });
        // Only the direct executor has run synchronously at this point.
        assertEquals("[direct]", ran.toString());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the two posted tasks in the order they were posted, after the direct one.
        assertEquals("[direct, main, handler]", ran.toString());
    }
}
