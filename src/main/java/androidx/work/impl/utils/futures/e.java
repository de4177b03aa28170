/*
 * Runnable that copies a delegate future's outcome into an AbstractFuture whose value field holds
 * this very runnable as a placeholder.
 */
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class e implements Runnable {

    public final ListenableFuture b;
    public final AbstractFuture a;

    public e(final AbstractFuture future, final ListenableFuture delegate) {
        this.a = future;
        this.b = delegate;
    }

    @Override
    public final void run() {
        if (a.a_3 != this) {
            // The future's value has already been replaced; nothing to do.
            return;
        }
        final Object valueToSet = AbstractFuture.e(b);
        // If another thread replaced the placeholder after the check above, k returns false and
        // AbstractFuture.b is skipped.
        if (AbstractFuture.f.k(a, this, valueToSet)) {
            AbstractFuture.b(a);
        }
    }
}
