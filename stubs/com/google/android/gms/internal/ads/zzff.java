// Stand-in for a Google Mobile Ads internal class (not served): timestamp adjuster of a media stream, used only as a type.
package com.google.android.gms.internal.ads;

public final class zzff {
}
