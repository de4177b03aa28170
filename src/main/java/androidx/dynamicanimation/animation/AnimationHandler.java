/*
 * Holds frame-handling state: a ThreadLocal instance slot, a frame provider, the callback list
 * with its dirty flag, a map of delayed start times and a dispatcher built around this handler.
 */
package androidx.dynamicanimation.animation;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class AnimationHandler {
    public static final ThreadLocal THREAD_INSTANCE = new ThreadLocal();
    public c frameProvider;
    public final SimpleArrayMap delayedStartTimes = new SimpleArrayMap();
    public final ArrayList callbacks = new ArrayList();
    public final androidx.coordinatorlayout.widget.AnimationFrameDispatcher dispatcher = new androidx.coordinatorlayout.widget.AnimationFrameDispatcher(this, 6);
    public boolean listDirty = false;
}
