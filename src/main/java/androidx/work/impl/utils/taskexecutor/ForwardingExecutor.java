package androidx.work.impl.utils.taskexecutor;

import android.os.Looper;

import com.google.android.datatransport.runtime.p;
import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

/**
 * One Executor for three targets chosen by kind. 0 posts to the WorkManagerTaskExecutor main
 * thread, 1 wraps the task in p for another Executor, and anything else posts to a zza.
 */
public final class a implements Executor {
    public final int a;
    public final Object b;

    public a(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.a) {
            case 0:
                // The target must match kind, or this cast throws at execute time rather than at
                // construction.
                WorkManagerTaskExecutor workManagerTaskExecutor = (WorkManagerTaskExecutor)
                        this.b;
                workManagerTaskExecutor.postToMainThread(runnable);
                return;
            case 1:
                Executor executor = (Executor)this.b;
                p wrapped = new p(0, runnable);
                executor.execute(wrapped);
                return;
            // Any kind other than 0 or 1 lands here, including the 2 set by the no-arg
            // constructor.
            default:
                zza handler = (zza)this.b;
                handler.post(runnable);
        }
    }

    // Posts to the main looper.
    public a() {
        this.a = 2;
        this.b = new zza(Looper.getMainLooper());
    }
}
