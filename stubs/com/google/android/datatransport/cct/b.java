// Stand-in for datatransport-cct HttpResponse: status, redirect URL and the wait before the next request (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.cct;

import java.net.URL;

public final class b {
    public final int a;
    public final URL b;
    public final long c;

    public b(int code, URL redirectUrl, long nextRequestMillis) {
        this.a = code;
        this.b = redirectUrl;
        this.c = nextRequestMillis;
    }
}
