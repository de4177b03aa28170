// Stand-in for a measurement internal protobuf message (not served), used only as a type.
package com.google.android.gms.internal.measurement;

public final class zzkl {
}
