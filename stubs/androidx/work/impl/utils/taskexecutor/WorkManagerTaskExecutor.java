// Stand-in for androidx.work:work-runtime WorkManagerTaskExecutor (postToMainThread is gone from published 2.8): called members only.
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

public class WorkManagerTaskExecutor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
