package androidx.dynamicanimation.animation;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class AnimationHandler {
    public static final ThreadLocal f = new ThreadLocal();
    public c d;
    public final SimpleArrayMap a = new SimpleArrayMap();
    public final ArrayList b = new ArrayList();
    public final androidx.coordinatorlayout.widget.AnimationFrameDispatcher c = new androidx.coordinatorlayout.widget.AnimationFrameDispatcher(this, 6);
    public boolean e = false;
}
