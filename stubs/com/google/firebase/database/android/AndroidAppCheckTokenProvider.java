// Stand-in for Firebase Realtime Database (not served): App Check tokens, once App Check is available.
package com.google.firebase.database.android;

import com.google.firebase.appcheck.interop.InternalAppCheckTokenProvider;

import java.util.concurrent.atomic.AtomicReference;

public final class AndroidAppCheckTokenProvider {
    public final AtomicReference<InternalAppCheckTokenProvider> b = new AtomicReference<>();
}
