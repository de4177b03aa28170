// Stand-in for Firebase Auth interop (not served): the signed-in user for other Firebase parts,
// used as a type.
package com.google.firebase.auth.internal;

public interface InternalAuthProvider {
}
