package androidx.dynamicanimation.animation;

import android.view.Choreographer;

/** Frame callback of the animation handler's frame provider: each frame runs one animation step. */
public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    public final c provider;

    public AnimationFrameCallback(c provider) {
        this.provider = provider;
    }

    /**
     * The Choreographer frame time is not passed on; the dispatcher reads SystemClock.uptimeMillis
     * itself.
     */
    @Override
    public final void doFrame(long frameTimeNanos) {
        ((androidx.coordinatorlayout.widget.AnimationFrameDispatcher) this.provider.b).dispatchFrame();
    }
}
