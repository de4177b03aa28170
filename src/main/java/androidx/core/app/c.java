package androidx.core.app;

import android.app.SharedElementCallback;

/** Shared-element helper of ActivityCompat for API 23+. */
public final class c {
    private c() {
    }

    public static void a(SharedElementCallback.OnSharedElementsReadyListener listener) {
        listener.onSharedElementsReady();
    }
}
