/*
 * Static helper that tells a shared-element transition its elements are ready by calling the
 * listener's callback directly.
 */
package androidx.core.app;

import android.app.SharedElementCallback;

/** Shared-element helper of ActivityCompat for API 23+. */
public final class SharedElementCallbackApi23 {
    private SharedElementCallbackApi23() {
    }

    public static void onSharedElementsReady(SharedElementCallback.OnSharedElementsReadyListener listener) {
        listener.onSharedElementsReady();
    }
}
