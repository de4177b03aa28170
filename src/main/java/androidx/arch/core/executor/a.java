package androidx.arch.core.executor;

import java.util.concurrent.Executor;

/**
 * Executor chosen by kind: 0 the main thread, 1 the disk-IO pool (both through
 * ArchTaskExecutor), anything else runs the task at once on the calling thread.
 */
public final class a implements Executor {
    public final int a;

    public a(int kind) {
        this.a = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.a) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            default:
                runnable.run();
        }
    }
}
