/*
 * Executor that hands each runnable to one of three targets, chosen by kind. Kind 0 posts it
 * through WorkManagerTaskExecutor.postToMainThread, and kind 1 wraps it in p and runs it on
 * another Executor. Any other kind posts it to a zza.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Looper;

import com.google.android.datatransport.runtime.p;
import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class ForwardingExecutor implements Executor {
    public final int kind;
    public final Object target;

    /**
     * target's type must match kind, but the cast happens only in execute, so a mismatch surfaces
     * at the first task.
     */
    public ForwardingExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((WorkManagerTaskExecutor) this.target).postToMainThread(runnable);
                return;
            case 1:
                ((Executor) this.target).execute(new p(0, runnable));
                return;
            // Every kind other than 0 or 1 lands here, so target must then be a zza or the cast
            // fails.
            default:
                ((zza) this.target).post(runnable);
        }
    }

    // Posts to the main looper.
    public ForwardingExecutor() {
        this.kind = 2;
        this.target = new zza(Looper.getMainLooper());
    }
}
