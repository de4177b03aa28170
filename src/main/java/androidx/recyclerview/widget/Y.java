package androidx.recyclerview.widget;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.s;

/**
 * Five values held together, read by kind. 2: a log transport of the data-transport runtime
 * (b context, c name, d encoding, e transformer, f the runtime that sends). Other kinds: the
 * Cashfree card form's details (b..f are the five strings of a card payment).
 */
public final class Y implements Transport {
    public final int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /**
     * kind comes last in the arguments, yet it is stored in a.
     */
    public Y(Object b, Object c, Object d, Object e, Object f, int kind) {
        this.a = kind;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Sends without waiting for the result. */
    @Override
    public final void send(Event event) {
        // The callback ignores the exception, so a failed send is never reported.
        schedule(event, exception -> {
        });
    }

    /**
     * Only valid for kind 2; with card strings in b..f these casts throw ClassCastException.
     */
    @Override
    public final void schedule(Event event, TransportScheduleCallback callback) {
        ((s) this.f).a((TransportContext) this.b, (String) this.c, (Encoding) this.d, (Transformer) this.e, event, callback);
    }
}
