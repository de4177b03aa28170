// Stand-in for a Google Mobile Ads internal class (not served): a media extractor value, used only as a type.
package com.google.android.gms.internal.ads;

public final class zzabu {
}
