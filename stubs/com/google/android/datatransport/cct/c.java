// Stand-in for datatransport-cct CctTransportBackend: the request encoder (a) and read timeout (g) (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.cct;

import com.google.firebase.encoders.DataEncoder;

public final class c {
    public final DataEncoder a;
    public final int g;

    public c(DataEncoder encoder, int readTimeoutMillis) {
        this.a = encoder;
        this.g = readTimeoutMillis;
    }
}
