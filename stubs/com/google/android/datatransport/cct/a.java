// Stand-in for datatransport-cct HttpRequest: URL, request body and API key (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.cct;

import java.net.URL;

public final class a {
    public final URL a;
    public final Object b;
    public final String c;

    public a(URL url, Object request, String apiKey) {
        this.a = url;
        this.b = request;
        this.c = apiKey;
    }
}
