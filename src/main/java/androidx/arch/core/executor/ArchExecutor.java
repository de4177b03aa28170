package androidx.arch.core.executor;

import java.util.concurrent.Executor;

/**
 * Executor chosen by kind: 0 the main thread, 1 the disk-IO pool (both through
 * ArchTaskExecutor), anything else runs the task at once on the calling thread.
 */
public final class ArchExecutor implements Executor {
    public final int kind;

    public ArchExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            // The task runs synchronously, so it has finished, or has thrown to the caller, by the
            // time execute returns.
            default:
                runnable.run();
        }
    }
}
