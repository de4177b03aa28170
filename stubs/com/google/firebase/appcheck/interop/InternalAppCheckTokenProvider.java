// Stand-in for Firebase App Check interop (not served): the App Check token source, used as a
// type.
package com.google.firebase.appcheck.interop;

public interface InternalAppCheckTokenProvider {
}
