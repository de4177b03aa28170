// Stand-in for a Google Mobile Ads internal class (not served): character sets; zzc is US-ASCII.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class zzfoc {
    public static final Charset zzc = StandardCharsets.US_ASCII;

    private zzfoc() {
    }
}
