// Stand-in for Firebase Messaging's wake lock holder (not served): no wake lock is taken, so
// finishing a wakeful intent only drops its marker.
package com.google.firebase.messaging;

import android.content.Intent;

public final class v {
    static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    private v() {
    }

    public static void a(Intent intent) {
        intent.removeExtra(EXTRA_WAKEFUL_INTENT);
    }
}
