// Stand-in for datatransport SafeLoggingRunnable: runs a task and logs, not throws, its failure (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.logging.Logging;

public final class p implements Runnable {
    public final int a;
    public final Runnable b;

    public p(int kind, Runnable runnable) {
        this.a = kind;
        this.b = runnable;
    }

    @Override
    public void run() {
        try {
            b.run();
        } catch (Exception e) {
            Logging.e("Executor", "Background execution failure.", e);
        }
    }
}
