package androidx.coordinatorlayout.widget;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.dynamicanimation.animation.AnimationHandler;

/**
 * Frame dispatcher chosen by kind. 6: the animation handler's dispatcher; each frame it runs
 * the handler's due callbacks and asks for the next frame while any are left.
 */
public final class AnimationFrameDispatcher {
    public final Object a;
    public final int b;
    public long c;

    public AnimationFrameDispatcher(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    /** Runs one animation frame for every callback whose start delay has passed. */
    public final void a() {
        AnimationHandler handler = (AnimationHandler) this.a;
        this.c = SystemClock.uptimeMillis();
        for (int i = 0; i < handler.b.size(); i++) {
            Choreographer.FrameCallback callback = (Choreographer.FrameCallback) handler.b.get(i);
            if (callback != null && isDue(handler, callback, this.c)) {
                callback.doFrame(this.c);
            }
        }
        // callbacks removed while the frame ran leave null slots, cleared here
        if (handler.e) {
            for (int i = handler.b.size() - 1; i >= 0; i--) {
                if (handler.b.get(i) == null) {
                    handler.b.remove(i);
                }
            }
            handler.e = false;
        }
        if (handler.b.size() > 0 && handler.d != null) {
            ((Choreographer) handler.d.c_3).postFrameCallback((Choreographer.FrameCallback) handler.d.d_3);
        }
    }

    private static boolean isDue(AnimationHandler handler, Object callback, long now) {
        Long startTime = (Long) handler.a.get(callback);
        if (startTime == null) {
            return true;
        }
        if (startTime < now) {
            handler.a.remove(callback);
            return true;
        }
        return false;
    }
}
