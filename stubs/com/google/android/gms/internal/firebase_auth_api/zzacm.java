// Stand-in for a Firebase Auth internal protobuf message (not served), used only as a type.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzacm {
}
