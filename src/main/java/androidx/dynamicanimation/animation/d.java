package androidx.dynamicanimation.animation;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class d {
    public static final ThreadLocal f = new ThreadLocal();
    public c d;
    public final SimpleArrayMap a = new SimpleArrayMap();
    public final ArrayList b = new ArrayList();
    public final androidx.coordinatorlayout.widget.a c = new androidx.coordinatorlayout.widget.a(this, 6);
    public boolean e = false;
}
