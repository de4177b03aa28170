/*
 * Hands out Transport objects for one transport context and runtime, but only for encodings in the
 * set it was built with. The three-argument getTransport picks the "proto" encoding and goes
 * through the same check.
 */
package com.google.android.datatransport.runtime;

import androidx.recyclerview.widget.Y;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

import java.util.Set;

public final class TransportFactoryImpl implements TransportFactory {
    public final TransportContext transportContext;
    public final s transportRuntime;
    public final Set<Encoding> supportedEncodings;

    public TransportFactoryImpl(Set<Encoding> set, TransportContext transportContext, s transportScheduler) {
        this.supportedEncodings = set;
        this.transportContext = transportContext;
        // The constructor's transportScheduler argument is stored as transportRuntime and passed
        // to every Transport made.
        this.transportRuntime = transportScheduler;
    }

    @Override
    public final <T> Transport<T> getTransport(String name, Class<T> payloadType, Transformer<T, byte[]> transformer) {
        return getTransport(name, payloadType, Encoding.of("proto"), transformer);
    }

    @Override
    public final <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer) {
        // An encoding outside the set throws an IllegalArgumentException that names it and the
        // supported set. For example, a factory built with only "json" rejects the default "proto"
        // call.
        if (this.supportedEncodings.contains(encoding)) {
            return new Y(this.transportContext, name, encoding, transformer, this.transportRuntime, 2);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings));
    }
}
