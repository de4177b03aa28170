// Stand-in for a Google Mobile Ads internal class (not served): request de-duplicator: pending requests by key in c.
package com.google.android.gms.internal.ads;

import androidx.collection.ArrayMap;

public final class k3 {
    public final ArrayMap c = new ArrayMap();
}
