package androidx.dynamicanimation.animation;

import android.view.Choreographer;

/** Frame callback of the animation handler's frame provider: each frame runs one animation step. */
public final class b implements Choreographer.FrameCallback {
    public final c a;

    public b(c provider) {
        this.a = provider;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ((androidx.coordinatorlayout.widget.a) this.a.b).a();
    }
}
