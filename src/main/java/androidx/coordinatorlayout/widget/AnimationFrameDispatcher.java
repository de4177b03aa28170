package androidx.coordinatorlayout.widget;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.dynamicanimation.animation.AnimationHandler;

/**
 * Frame dispatcher chosen by kind. 6: the animation handler's dispatcher; each frame it runs
 * the handler's due callbacks and asks for the next frame while any are left.
 */
public final class AnimationFrameDispatcher {
    public final Object owner;
    public final int kind;
    public long frameTime;

    public AnimationFrameDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Runs one animation frame for every callback whose start delay has passed. */
    public final void dispatchFrame() {
        AnimationHandler handler = (AnimationHandler) this.owner;
        // The time is taken once and handed to every callback, so all animations in a frame step
        // from the same instant.
        this.frameTime = SystemClock.uptimeMillis();
        // The size is read again on each pass, so a callback added during the frame still runs in
        // this frame.
        for (int i = 0; i < handler.callbacks.size(); i++) {
            Choreographer.FrameCallback callback = (Choreographer.FrameCallback) handler.callbacks.get(i);
            // Null slots are skipped rather than removed here, so indexes stay valid while
            // callbacks remove themselves.
            if (callback != null && isDue(handler, callback, this.frameTime)) {
                callback.doFrame(this.frameTime);
            }
        }
        // callbacks removed while the frame ran leave null slots, cleared here
        if (handler.listDirty) {
            // The walk runs backwards so that removing an entry does not shift the entries still
            // to be checked.
            for (int i = handler.callbacks.size() - 1; i >= 0; i--) {
                if (handler.callbacks.get(i) == null) {
                    handler.callbacks.remove(i);
                }
            }
            handler.listDirty = false;
        }
        // With no callbacks left, no next frame is requested, and frames stop until something asks
        // for one again.
        if (handler.callbacks.size() > 0 && handler.frameProvider != null) {
            ((Choreographer) handler.frameProvider.c_3).postFrameCallback((Choreographer.FrameCallback) handler.frameProvider.d_3);
        }
    }

    private static boolean isDue(AnimationHandler handler, Object callback, long now) {
        Long startTime = (Long) handler.delayedStartTimes.get(callback);
        if (startTime == null) {
            return true;
        }
        // A start time equal to now is not yet due and waits for the next frame. Once due, its
        // entry is dropped so later frames skip the lookup.
        if (startTime < now) {
            handler.delayedStartTimes.remove(callback);
            return true;
        }
        return false;
    }
}
