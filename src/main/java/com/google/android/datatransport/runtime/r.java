package com.google.android.datatransport.runtime;

import androidx.recyclerview.widget.Y;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

import java.util.Set;

public final class r implements TransportFactory {
    public final TransportContext b;
    public final s c;
    public final Set<Encoding> a;

    public r(Set<Encoding> set, TransportContext transportContext, s transportScheduler) {
        this.a = set;
        this.b = transportContext;
        this.c = transportScheduler;
    }

    @Override
    public final <T> Transport<T> getTransport(String name, Class<T> payloadType, Transformer<T, byte[]> transformer) {
        return getTransport(name, payloadType, Encoding.of("proto"), transformer);
    }

    @Override
    public final <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer) {
        if (this.a.contains(encoding)) {
            return new Y(this.b, name, encoding, transformer, this.c, 2);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.a));
    }
}
