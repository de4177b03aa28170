// Stand-in for a Google Mobile Ads internal class (not served): transport stream extractor state read by its section readers.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class zzajj {
    public final List<zzff> a = new ArrayList<>();
    public final SparseBooleanArray f = new SparseBooleanArray();
    public final SparseBooleanArray g = new SparseBooleanArray();
    public final SparseArray<zzajo> e = new SparseArray<>();
    public zzajm d;
    public zzaal j;
    public int n;
    public boolean k;
}
