// Stand-in for Google Mobile Ads LoadAdError (not served): the error a stand-in ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private static final int NO_FILL = 3;

    /** The stand-in has no ads to serve, so every load ends with this no-fill error. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
